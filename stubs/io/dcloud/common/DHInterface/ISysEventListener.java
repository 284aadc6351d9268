/* 替身: HTML5引擎的系统事件, 只有应用用到的类型。 */
package io.dcloud.common.DHInterface;

public interface ISysEventListener {
	enum SysEventType {
		onCreateOptionMenu, onKeyUp, onKeyLongPress, onActivityResult
	}
}
