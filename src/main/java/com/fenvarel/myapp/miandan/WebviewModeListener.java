/*
 * Receives the io.dcloud core status callbacks for WebViewActivity and builds its single SDK
 * webview once the core is ready. onCoreReady initialises the SDK, then onCoreInitEnd creates the
 * webview at Constants.rootURL, attaches it hidden, and on a later state callback reveals it and
 * closes the loading dialog. The back key walks back through web history and, when none remains,
 * needs a second press within two seconds to exit the process.
 */
package com.fenvarel.myapp.miandan;

import android.app.Activity;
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
import android.widget.Toast;

import com.fenvarel.myapp.miandan.view.LoadingDialog;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

import java.util.Timer;
import java.util.TimerTask;

class WebviewModeListener implements ICore.ICoreStatusListener {
	/**
	 * Static, so the two-second exit window is shared by every instance.
	 */
	private static Boolean isExit = false;
	LinearLayout btns = null;
	Activity activity = null;
	ViewGroup mRootView = null;
	IWebview webview = null;
	LoadingDialog pd;

	public WebviewModeListener(Activity activity, ViewGroup rootView, LoadingDialog progressDialog) {
		this.activity = activity;
		mRootView = rootView;
		pd = progressDialog;
		btns = new LinearLayout(activity);
		mRootView.setBackgroundColor(Color.WHITE);
		// Forwards each layout pass of the root view to the webview assigned in onCoreInitEnd.
		mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				webview.onRootViewGlobalLayout(mRootView);
			}
		});
	}

	public void onCoreInitEnd(ICore coreHandler) {
		String appid = "TestAppid";
		String url = Constants.rootURL;
		webview = SDK.createWebview(activity, url, appid, new IWebviewStateListener() {
			public Object onCallBack(int pType, Object pArgs) {
				switch (pType) {
				case -1:
					((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
					SDK.attach(mRootView, (IWebview) pArgs);
					break;
				case 1:
					if (pd != null) {
						pd.close();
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
				// Only ACTION_UP is handled, so each press acts once; returning true consumes the
				// press when a history page was popped.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
					if (webviewInstance.canGoBack()) {
						webviewInstance.goBack();// 返回前一个页面
						Log.i("SDK_webView", "点击了返回");
						return true;
					} else {
						// With no history left the event is not consumed and the two-press exit
						// check runs.
						exitBy2Click();
					}

				}
				return false;
			}
		});
	}

	public void onCoreReady(ICore coreHandler) {
		try {
			SDK.initSDK(coreHandler);
			SDK.requestAllFeature();
			Log.e("SDK_webView", "on core ready");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean onCoreStop() {
		Log.e("SDK_webView", "onCorStop");
		return false;
	}

	private void exitBy2Click() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// A fresh Timer per first press; its task resets the flag after 2000 ms and cancels
			// its own timer thread.
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
					tExit.cancel();// 结束计时线程
				}
			}, 2000);
		} else {
			activity.finish();
			// System.exit(0) ends the whole process right after finish.
			System.exit(0);
		}
	}

	public void openBrower(Context context, String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		// The intent names an explicit browser component, so startActivity throws
		// ActivityNotFoundException where that component is not installed.
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		context.startActivity(intent);
	}

}
