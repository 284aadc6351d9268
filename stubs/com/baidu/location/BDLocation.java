/* 替身: 百度定位SDK的定位结果, 由 Android 的定位(坐标)和 Geocoder(地址)得来。 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final Location fix;
	private final android.location.Address found;

	BDLocation(Location fix, android.location.Address found) {
		this.fix = fix;
		this.found = found;
	}

	public double getLatitude() {
		return fix.getLatitude();
	}

	public double getLongitude() {
		return fix.getLongitude();
	}

	/** 完整地址, 没有地址时为 null */
	public String getAddrStr() {
		return found == null ? null : found.getAddressLine(0);
	}

	/** 省份和城市, 没有地址时字段为 null */
	public Address getAddress() {
		return found == null ? new Address(null, null) : new Address(found.getAdminArea(), found.getLocality());
	}
}
