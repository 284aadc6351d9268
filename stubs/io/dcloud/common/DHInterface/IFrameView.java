/* 替身: HTML5引擎的窗口框架接口, 只有应用用到的成员。 */
package io.dcloud.common.DHInterface;

import android.view.View;

public interface IFrameView {
	View obtainMainView();
}
