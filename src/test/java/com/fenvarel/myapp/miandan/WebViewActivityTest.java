/*
 * Drives WebViewActivity under Robolectric against a local ApiServer. Before each test a server on
 * a free port serves a generated APK, and the http.proxy properties route the app's HTTP traffic
 * to it. Tests seed the setinfo preferences for a first or a later run. Because network work runs
 * on real threads, await polls a condition while draining the main looper. The tests cover the
 * loading dialog, the sex choice with push tags and upload, location upload and retries, the
 * notification prompt, the update check and download, the back key, the lifecycle and opening the
 * browser.
 */
package com.fenvarel.myapp.miandan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvarel.myapp.miandan.thirdPartInit.JPushInit;
import com.fenvarel.myapp.miandan.view.LoadingDialog;
import com.fenvarel.myapp.miandan.view.LogDayWorkLidailyDialog;

import example.api.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences setinfo = app.getSharedPreferences("setinfo", Context.MODE_PRIVATE);
	private ApiServer server;
	private File apk;

	@Before
	public void startServer() throws Exception {
		apk = File.createTempFile("served", ".apk");
		byte[] bytes = new byte[20000];
		// The generator is seeded with 7, so the served APK holds the same random bytes on every
		// run, and the download test compares against them.
		new java.util.Random(7).nextBytes(bytes);
		Files.write(apk.toPath(), bytes);
		serve(1);
	}

	/** 应用通过代理设置连到本机的API服务器替身 */
	private void serve(int versionCode) throws Exception {
		// A running server is stopped first, so a test can call serve again with another version
		// code.
		if (server != null) {
			server.stop();
		}
		server = new ApiServer(0, apk, versionCode);
		// HttpURLConnection honours these JVM properties, so the app's plain HTTP requests to any
		// host land on this server, which looks only at the query and the path.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** 处理主线程消息, 直到条件成立 */
	private static void await(Callable<Boolean> condition) throws Exception {
		// Each pass has a ten-second limit and sleeps 20 ms so worker threads can progress. It
		// then runs the due main-looper tasks, such as results posted back by a Handler.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("等待超时", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private ActivityController<WebViewActivity> startLaterRun() {
		// Seeds a later run, one that is not the first and already holds a registration id.
		setinfo.edit().putBoolean("isfirst", false).putString("registId", "reg1").commit();
		return Robolectric.buildActivity(WebViewActivity.class).setup();
	}

	private static WebView webViewOf(WebViewActivity activity) {
		FrameLayout root = (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (WebView) root.getChildAt(0);
	}

	/** 返回键: 交给引擎设在web view上的按键监听(这里没有渲染器把按键转给它) */
	static void pressBack(WebView webView) {
		// getListenerInfo is a hidden View method, so it is called by reflection; mOnKeyListener
		// holds whatever setOnKeyListener set.
		Object listenerInfo = ReflectionHelpers.callInstanceMethod(View.class, webView, "getListenerInfo");
		View.OnKeyListener listener = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
		// 按一次返回键: 先按下再抬起
		listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startShowsLoadingThenPage() throws Exception {
		setinfo.edit().putBoolean("isfirst", false).commit();
		// 和用户一样从启动图标进入清单里的启动Activity
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Building the activity named by the launcher intent also checks that WebViewActivity is
		// the launch activity, since the cast fails otherwise.
		WebViewActivity activity = (WebViewActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof LoadingDialog);
		assertEquals("加载中...", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
		WebView webView = webViewOf(activity);
		assertEquals(Constants.rootURL, webView.getUrl());
		assertTrue(loading.isShowing());
		// Robolectric's WebView loads nothing, so the load is finished by hand, and that must
		// close the loading dialog.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, Constants.rootURL);
		assertFalse(loading.isShowing());
		assertEquals(View.VISIBLE, webView.getVisibility());
	}

	@Test
	public void firstRunSexChoiceTagsRegistrationAndUploads() throws Exception {
		// Province and city are seeded because they must become push tags below; isfirst is left
		// unset, so this is a first run.
		setinfo.edit().putString("province", "广东省").putString("city", "深圳市").commit();
		Robolectric.buildActivity(WebViewActivity.class).setup();
		String registId = setinfo.getString("registId", "");
		assertFalse(registId.isEmpty());
		assertEquals(JPushInit.getRegistID(app), registId);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("请选择性别", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// Choosing rb_2 must update the label and, once confirmed, store sex "0".
		dialog.findViewById(R.id.rb_2).performClick();
		assertEquals("您的性别是: 女", ((TextView) dialog.findViewById(R.id.tv_1)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("0", setinfo.getString("sex", ""));
		Set<String> tags = app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getStringSet("tags", null);
		// JPushInterface keeps the tags it was given in its jpush preferences: sex_ plus the code,
		// then province and city.
		assertEquals(Set.of("sex_0", "广东省", "深圳市"), tags);
		// The upload is sent off the main thread, so the test waits until the server has recorded
		// it.
		await(() -> server.uploads.size() == 1);
		assertEquals("0", server.uploads.get(0).get("sex"));
		assertEquals(registId, server.uploads.get(0).get("regid"));
	}

	@Test
	public void acceptedUploadClearsLocation() throws Exception {
		// A saved address and saved coordinates make a later run upload them; with packagename and
		// regid present, the server accepts.
		setinfo.edit().putString("address", "深圳市南山区").putString("la", "22.5").putString("lo", "113.9").commit();
		startLaterRun();
		// la turning into "" is the sign that the accepted upload cleared the location.
		await(() -> "".equals(setinfo.getString("la", null)));
		Map<String, String> upload = server.uploads.get(0);
		assertEquals("深圳市南山区", upload.get("address"));
		assertEquals("22.5", upload.get("locx"));
		assertEquals("113.9", upload.get("locy"));
		assertEquals("com.fenvarel.myapp.miandan", upload.get("packagename"));
		assertEquals("", setinfo.getString("address", null));
		assertEquals("", setinfo.getString("lo", null));
	}

	@Test
	public void refusedUploadIsTriedFourTimes() throws Exception {
		// Unlike startLaterRun, no registration id is seeded here, and each upload is refused.
		setinfo.edit().putBoolean("isfirst", false).putString("address", "深圳市").commit();
		Robolectric.buildActivity(WebViewActivity.class).setup();
		// Each round waits for upload number tries, advances 2.9 s and checks that nothing new
		// came, then advances 0.1 s more so the retry due near 3 s can fire.
		for (int tries = 1; tries <= 4; tries++) {
			final int expected = tries;
			await(() -> server.uploads.size() == expected);
			shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
			Thread.sleep(300);
			assertEquals(expected, server.uploads.size());
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		}
		// After the fourth refusal no fifth try arrives, and the saved address is kept.
		Thread.sleep(300);
		assertEquals(4, server.uploads.size());
		assertEquals("深圳市", setinfo.getString("address", null));
	}

	@Test
	public void notificationsOffPromptOpensSettings() {
		// With notifications off, a later run must open the 提示 prompt.
		shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
		WebViewActivity activity = startLaterRun().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals(Uri.parse("package:com.fenvarel.myapp.miandan"), settings.getData());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void notificationsOffPromptCancels() {
		shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
		WebViewActivity activity = startLaterRun().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void notificationsOnNoPrompt() {
		startLaterRun();
		assertFalse(ShadowDialog.getLatestDialog() instanceof LogDayWorkLidailyDialog);
	}

	@Test
	public void olderVersionDownloadsAndInstalls() throws Exception {
		// Version 2 is now served while the app reports 1, so the check answers code 1 with the
		// APK URL.
		serve(2);
		WebViewActivity activity = startLaterRun().get();
		// The update question is a plain AlertDialog, shown once the background version check
		// returns.
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本 2, 是否更新?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] installer = new Intent[1];
		// The download runs on a thread, and the installer intent appears only after its result is
		// posted to the main looper.
		await(() -> (installer[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		File downloaded = new File(installer[0].getData().getPath());
		// The saved name comes from the app's update info, not from the /app.apk path.
		assertEquals("weptoapp_release.apk", downloaded.getName());
		assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(downloaded.toPath()));
	}

	@Test
	public void currentVersionNoUpdate() throws Exception {
		startLaterRun();
		// The app sends version "1", which equals the server's, so the reply is code 0.
		await(() -> server.versionChecks.size() == 1);
		assertEquals("1", server.versionChecks.get(0).get("version"));
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
	}

	@Test
	public void backGoesBackThenAsksToExit() {
		WebView webView = webViewOf(startLaterRun().get());
		// There are two entries: the first back press goes back one page, and the second finds no
		// history and shows the exit toast.
		shadowOf(webView).pushEntryToHistory(Constants.rootURL);
		shadowOf(webView).pushEntryToHistory(Constants.rootURL + "cart");
		pressBack(webView);
		assertEquals(Constants.rootURL, webView.getUrl());
		assertNull(ShadowToast.getTextOfLatestToast());
		pressBack(webView);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleReachesEngine() {
		ActivityController<WebViewActivity> controller = startLaterRun();
		WebViewActivity activity = controller.get();
		WebView webView = webViewOf(activity);
		// Pause, resume and destroy must reach the WebView through the engine.
		controller.pause();
		assertTrue(shadowOf(webView).wasOnPauseCalled());
		controller.resume();
		assertTrue(shadowOf(webView).wasOnResumeCalled());
		controller.newIntent(new Intent());
		controller.configurationChange(new Configuration());
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
		assertFalse(activity.onKeyLongPress(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		controller.destroy();
		assertTrue(shadowOf(webView).wasDestroyCalled());
	}

	@Test
	public void openBrowerStartsBrowser() {
		WebViewActivity activity = startLaterRun().get();
		// Both listener classes open a browser the same way, and no progress dialog is needed for
		// that.
		new WebviewModeListener(activity, new FrameLayout(activity), null).openBrower(activity, "http://m.shop.example/a");
		new WebviewModeListener1(activity, new FrameLayout(activity), null).openBrower(activity, "http://m.shop.example/b");
		// The later call's intent comes out first, hence b before a.
		for (String page : new String[] { "b", "a" }) {
			Intent browser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(Uri.parse("http://m.shop.example/" + page), browser.getData());
			assertEquals("com.android.browser.BrowserActivity", browser.getComponent().getClassName());
		}
	}
}
