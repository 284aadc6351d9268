/*
 * 替身: HTML5引擎的集成SDK。用 android.webkit.WebView 做web view: 创建时马上回调 -1,
 * 页面加载完成(WebViewClient.onPageFinished)时回调 1。
 */
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;

public class SDK {
	public enum IntegratedMode {
		WEBVIEW
	}

	/** 简易内核不需要初始化, web view 在内核启动前也能创建 */
	public static void initSDK(ICore core) {
	}

	public static void requestAllFeature() {
	}

	public static IWebview createWebview(Activity activity, String url, String appid, final IWebviewStateListener listener) {
		final WebView webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		final IWebview iWebview = new IWebview() {
			public IFrameView obtainFrameView() {
				return new IFrameView() {
					public View obtainMainView() {
						return webView;
					}
				};
			}

			public WebView obtainWebview() {
				return webView;
			}

			public void onRootViewGlobalLayout(View rootView) {
			}
		};
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String finishedUrl) {
				listener.onCallBack(1, iWebview);
			}
		});
		listener.onCallBack(-1, iWebview);
		webView.loadUrl(url);
		return iWebview;
	}

	public static void attach(ViewGroup rootView, IWebview webview) {
		rootView.addView(webview.obtainFrameView().obtainMainView());
	}
}
