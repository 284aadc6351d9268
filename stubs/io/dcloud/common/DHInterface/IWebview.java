/* 替身: HTML5引擎的web view接口, 只有应用用到的成员。 */
package io.dcloud.common.DHInterface;

import android.view.View;
import android.webkit.WebView;

public interface IWebview {
	IFrameView obtainFrameView();

	WebView obtainWebview();

	void onRootViewGlobalLayout(View rootView);
}
