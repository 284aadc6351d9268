/* 替身: 百度定位SDK的定位回调。 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation bdLocation);
}
