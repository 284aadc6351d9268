/*
 * Shows a web page through the DCloud engine in web-view integrated mode. The engine proxy gets an
 * empty FrameLayout root and an already shown progress dialog through WebviewModeListener1, and
 * the activity's pause, resume and destroy calls are passed on to that proxy.
 */
package com.fenvarel.myapp.miandan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import io.dcloud.EntryProxy;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * 显示指定网页(Constants.url1)的页面
 */
public class ShowURLActivity extends Activity {
	// log标签
	public static String TAG = "ShowURLActivity";
	private EntryProxy mEntryProxy = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕不显示标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog is shown at once and handed to the listener below rather than kept here, so
		// this activity never dismisses it itself.
		ProgressDialog progressDialog = ProgressDialog.show(this, null, "加载中...");
		FrameLayout rootView = new FrameLayout(this);
		WebviewModeListener1 wm = new WebviewModeListener1(this, rootView, progressDialog);
		mEntryProxy = EntryProxy.init(this, wm);
		mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
		setContentView(rootView);
	}

	public void onPause() {
		super.onPause();
		mEntryProxy.onPause(this);
	}

	public void onResume() {
		super.onResume();
		mEntryProxy.onResume(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		mEntryProxy.onStop(this);
	}
}
