/*
 * 替身: 极光推送(推送服务器)。init 在本机注册一次, 注册id由替身自己生成并存在设备上;
 * 设置的标签也存在设备上(SharedPreferences "jpush")。
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
	private static SharedPreferences registration(Context context) {
		return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		SharedPreferences registration = registration(context);
		if (!registration.contains("registrationId")) {
			// JPush's server assigns real ids; this one is made locally.
			registration.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "")).commit();
		}
	}

	/** 注册id, init 之前为 "" */
	public static String getRegistrationID(Context context) {
		return registration(context).getString("registrationId", "");
	}

	public static void setTags(Context context, int sequence, Set<String> tags) {
		// Saved synchronously, whereas JPush sets tags asynchronously.
		registration(context).edit().putStringSet("tags", new HashSet<String>(tags)).commit();
	}
}
