/* 替身: 百度定位SDK的地址, 只有应用读的省份和城市。 */
package com.baidu.location;

public class Address {
	public final String province;
	public final String city;

	Address(String province, String city) {
		this.province = province;
		this.city = city;
	}
}
