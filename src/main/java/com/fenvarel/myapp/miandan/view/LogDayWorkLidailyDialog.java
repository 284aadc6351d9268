/*
 * A Builder assembles a dialog with a title, a content view and two buttons. Its setters only
 * record the title, content view, button texts and listeners. create() then sets the layout, fills
 * the title, adds the content view into the content container and wires each button, hiding any
 * button without text. A button click only calls its listener with the dialog and BUTTON_POSITIVE
 * or BUTTON_NEGATIVE; it does not close the dialog.
 */
package com.fenvarel.myapp.miandan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenvarel.myapp.miandan.R;

/**
 * 自定义对话框: 标题, 内容view, 确定和取消按钮
 */
public class LogDayWorkLidailyDialog extends Dialog {

	public LogDayWorkLidailyDialog(Context context) {
		super(context, R.style.Dialog);
	}

	public static class Builder {
		private Context context;
		private String title;
		private View contentView;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View contentView) {
			this.contentView = contentView;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public LogDayWorkLidailyDialog create() {
			LogDayWorkLidailyDialog dialog = new LogDayWorkLidailyDialog(context);
			// The layout is set first, since findViewById finds nothing before it. setContentView
			// on the builder must have been called with a view that has no parent, because addView
			// below throws for a null or an already attached view.
			dialog.setContentView(R.layout.activity_uncommitted_dialog);
			((TextView) dialog.findViewById(R.id.title)).setText(title);
			((ViewGroup) dialog.findViewById(R.id.content)).addView(contentView);
			initButton(dialog, R.id.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			initButton(dialog, R.id.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		/** 没有文字的按钮不显示 */
		private static void initButton(final Dialog dialog, int id, String text, final DialogInterface.OnClickListener listener, final int which) {
			Button button = (Button) dialog.findViewById(id);
			// Null text, which is the value when the setter was never called, hides the button and
			// skips its listener.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The which constant lets one listener serve both buttons; the dialog stays
					// open unless the listener closes it.
					listener.onClick(dialog, which);
				}
			});
		}
	}
}
