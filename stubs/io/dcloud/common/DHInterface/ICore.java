/* 替身: HTML5引擎的内核接口, 只有应用用到的成员。 */
package io.dcloud.common.DHInterface;

public interface ICore {
	interface ICoreStatusListener {
		void onCoreReady(ICore coreHandler);

		void onCoreInitEnd(ICore coreHandler);

		boolean onCoreStop();
	}
}
