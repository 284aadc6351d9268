/*
 * Static helpers over JPushInterface that start push, read this device's registration id and set
 * its tags.
 */
package com.fenvarel.myapp.miandan.thirdPartInit;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送初始化
 */
public class JPushInit {
	public static void init(Context context) {
		JPushInterface.init(context);
	}

	/** 极光推送的设备id */
	public static String getRegistID(Context context) {
		return JPushInterface.getRegistrationID(context);
	}

	/** 设置标签 */
	public static void setTag(Context context, String[] tags) {
		// Duplicate tags collapse in the set, and the sequence number is always 0.
		JPushInterface.setTags(context, 0, new HashSet<String>(Arrays.asList(tags)));
	}
}
