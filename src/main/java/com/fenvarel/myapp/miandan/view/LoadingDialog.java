/*
 * A loading dialog with its own style and layout; its text and back-key behaviour are set through
 * chained calls that return the dialog.
 */
package com.fenvarel.myapp.miandan.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fenvarel.myapp.miandan.R;

/**
 * 加载等待对话框
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
		setContentView(R.layout.loading_dialog_view);
	}

	/** 拦截返回键时, 返回键不关闭对话框 */
	public LoadingDialog setInterceptBack(boolean interceptBack) {
		setCancelable(!interceptBack);
		return this;
	}

	/**
	 * This can be used right after construction, because the constructor already set the layout
	 * that holds loading_text.
	 */
	public LoadingDialog setLoadingText(String text) {
		((TextView) findViewById(R.id.loading_text)).setText(text);
		return this;
	}

	public void close() {
		dismiss();
	}
}
