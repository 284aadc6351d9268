/*
 * Listens for io.dcloud core status callbacks with a ProgressDialog and creates its webview in the
 * constructor through init, before any core callback arrives. The start URL is Constants.url1 when
 * it holds more than five characters, consumed once by clearing it, and Constants.rootURL
 * otherwise. onCoreInitEnd returns early when the webview already exists, so only one webview is
 * created per instance. The back key goes back through web history, or finishes the activity and
 * exits the process at once when no history remains.
 */
package com.fenvarel.myapp.miandan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

class WebviewModeListener1 implements ICore.ICoreStatusListener {
	private static Boolean isExit = false;
	LinearLayout btns = null;
	Activity activity = null;
	ViewGroup mRootView = null;
	IWebview webview = null;
	ProgressDialog pd = null;

	public WebviewModeListener1(Activity activity, ViewGroup rootView, ProgressDialog progressDialog) {
		this.activity = activity;
		mRootView = rootView;
		pd = progressDialog;
		btns = new LinearLayout(activity);
		mRootView.setBackgroundColor(Color.WHITE);
		// webview is still null here, so init runs on every construction and the SDK webview
		// exists before any core callback.
		if (webview == null) {
			init();
		}

		mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				webview.onRootViewGlobalLayout(mRootView);
			}
		});
	}

	public void onCoreInitEnd(ICore coreHandler) {
		// init has already assigned webview by the time the constructor returns, so this returns
		// early and no second webview is created.
		if (webview != null) {
			return;// 构造时已创建webview, 不再创建第二个
		}
		String appid = "TestAppid1";
		String url;
		// A url1 longer than five characters, such as a full http address, is used once and then
		// cleared, so the next creation falls back to rootURL.
		if (Constants.url1.length() > 5) {
			url = Constants.url1;// 请求具体的Url
			Constants.url1 = "";// url1只存值一次
		} else {
			url = Constants.rootURL;
		}

		webview = SDK.createWebview(activity, url, appid, new IWebviewStateListener() {
			public Object onCallBack(int pType, Object pArgs) {
				switch (pType) {
				case -1:
					((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
					SDK.attach(mRootView, (IWebview) pArgs);
					break;
				case 1:
					// Logs the current page address before dismissing the dialog and revealing the
					// view.
					String url = webview.obtainWebview().getUrl();
					Log.d("当前页面的url:..", url);
					if (pd != null) {
						pd.dismiss();
					}
					webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
				}
				return null;
			}
		});
		final WebView webviewInstance = webview.obtainWebview();
		webviewInstance.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Returning true after goBack consumes the press; with no history the activity
				// finishes and the process exits without a confirming second press.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
					if (webviewInstance.canGoBack()) {
						webviewInstance.goBack();// 返回前一个页面
						result = true;
						Log.i(ShowURLActivity.TAG, "点击了返回");
					} else {
						activity.finish();
						System.exit(0);
					}
				}
				return result;
			}
		});
	}

	public void onCoreReady(ICore coreHandler) {
		try {
			// Initialises the SDK from the core handler and requests every feature; failures are
			// printed, not rethrown.
			SDK.initSDK(coreHandler);
			SDK.requestAllFeature();
			Log.e(ShowURLActivity.TAG, "on core ready");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean onCoreStop() {
		Log.e(ShowURLActivity.TAG, "onCorStop");
		return false;
	}

	public void openBrower(Context context, String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		// The explicit browser component makes startActivity throw ActivityNotFoundException where
		// that component is not installed.
		context.startActivity(intent);
	}

	public void init() {
		String appid = "TestAppid1";
		String url;
		// Same one-shot url1 rule as onCoreInitEnd; whichever creates the webview first consumes
		// url1.
		if (Constants.url1.length() > 5) {
			url = Constants.url1;// 请求具体的Url
			Constants.url1 = "";// url1只存值一次
		} else {
			url = Constants.rootURL;
		}

		// The webview is hidden when attached and revealed on the type-1 callback, which also
		// dismisses the progress dialog if one was passed.
		webview = SDK.createWebview(activity, url, appid, new IWebviewStateListener() {
			public Object onCallBack(int pType, Object pArgs) {
				switch (pType) {
				case -1:
					((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
					SDK.attach(mRootView, (IWebview) pArgs);
					break;
				case 1:
					String url = webview.obtainWebview().getUrl();
					Log.d("当前页面的url:..", url);
					if (pd != null) {
						pd.dismiss();
					}
					webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
				}
				return null;
			}
		});
		final WebView webviewInstance = webview.obtainWebview();
		webviewInstance.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only ACTION_UP is handled, so one press either goes back one page or ends the
				// process.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
					if (webviewInstance.canGoBack()) {
						webviewInstance.goBack();// 返回前一个页面
						result = true;
						Log.i("SDK_webView", "点击了返回");
					} else {
						activity.finish();
						System.exit(0);
					}
				}
				return result;
			}
		});
	}

}
