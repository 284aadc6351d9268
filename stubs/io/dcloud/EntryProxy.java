/*
 * 替身: HTML5引擎的入口(EntryProxy)。不是真的引擎, 只是架在 android.webkit.WebView 上的简易内核,
 * 让应用的代码能跑起来。
 */
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.SDK;

public class EntryProxy implements ICore {
	private final ICore.ICoreStatusListener listener;

	private EntryProxy(ICore.ICoreStatusListener listener) {
		this.listener = listener;
	}

	public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
		return new EntryProxy(listener);
	}

	/** 启动内核: 先 onCoreReady, 再 onCoreInitEnd */
	public void onCreate(Activity activity, Bundle savedInstanceState, SDK.IntegratedMode mode, Object splashView) {
		listener.onCoreReady(this);
		listener.onCoreInitEnd(this);
	}

	/** 简易内核没有注册系统事件的功能模块, 事件都不处理 */
	public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
		return false;
	}

	public void onPause(Activity activity) {
		for (WebView webView : webViews(activity.getWindow().getDecorView())) {
			webView.onPause();
		}
	}

	public void onResume(Activity activity) {
		for (WebView webView : webViews(activity.getWindow().getDecorView())) {
			webView.onResume();
		}
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}

	public void onConfigurationChanged(Activity activity, int orientation) {
	}

	/** 结束内核: 销毁web view, 通知 onCoreStop */
	public void onStop(Activity activity) {
		for (WebView webView : webViews(activity.getWindow().getDecorView())) {
			webView.destroy();
		}
		listener.onCoreStop();
	}

	private static java.util.List<WebView> webViews(View view) {
		java.util.List<WebView> found = new java.util.ArrayList<WebView>();
		if (view instanceof WebView) {
			found.add((WebView) view);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				found.addAll(webViews(group.getChildAt(i)));
			}
		}
		return found;
	}
}
