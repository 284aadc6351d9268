/*
 * Static wrapper that initializes the Baidu map SDK with the given context.
 */
package com.fenvarel.myapp.miandan.thirdPartInit;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * 百度SDK初始化
 */
public class BaiduInit {
	public static void init(Context context) {
		SDKInitializer.initialize(context);
	}
}
