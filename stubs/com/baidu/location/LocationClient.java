/*
 * 替身: 百度定位SDK的定位客户端(一个设备)。从 start() 到 stop() 每 scanSpan 毫秒定位一次:
 * 坐标取 Android LocationManager 最新的已知位置, 地址取 Android Geocoder; 没有位置时回调 null。
 */
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final Geocoder geocoder;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable scan = new Runnable() {
		public void run() {
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		geocoder = new Geocoder(context);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(scan);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
	}

	/**
	 * Reads only cached last-known fixes and never asks for a new one, whereas Baidu's SDK locates
	 * actively by GPS, Wi-Fi and cell data.
	 */
	private BDLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for (String provider : manager.getProviders(true)) {
			Location fix = option.openGps || !LocationManager.GPS_PROVIDER.equals(provider) ? manager.getLastKnownLocation(provider) : null;
			if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
				newest = fix;
			}
		}
		if (newest == null) {
			return null;
		}
		android.location.Address found = null;
		if (option.needAddress && Geocoder.isPresent()) {
			try {
				List<android.location.Address> addresses = geocoder.getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
				found = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new BDLocation(newest, found);
	}
}
