/* 替身: HTML5引擎的web view状态回调。-1: 已创建(参数是IWebview); 1: 页面加载完成。 */
package io.dcloud.common.DHInterface;

public interface IWebviewStateListener {
	Object onCallBack(int pType, Object pArgs);
}
