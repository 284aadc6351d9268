/*
 * Answers the notification-permission question with one system call. The SDK check short-circuits,
 * so areNotificationsEnabled, added in API 24, is never called on older devices.
 */
package com.fenvarel.myapp.miandan.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知权限工具类
 */
public class NotificationUtils {
	/** 系统是否允许本应用发通知(Android 7.0 以前无法查询, 视为允许) */
	public static boolean isNotificationEnabled(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || manager.areNotificationsEnabled();
	}
}
