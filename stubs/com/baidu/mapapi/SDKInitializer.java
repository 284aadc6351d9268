/* 替身: 百度地图SDK的初始化。替身里的定位用 Android 自己的定位, 不需要初始化什么。 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
