/*
 * Checks that ShowURLActivity shows Constants.url1 in one WebView with a progress dialog until the
 * page finishes, that back follows the web history, and that a second launch shows
 * Constants.rootURL instead.
 */
package com.fenvarel.myapp.miandan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowURLActivityTest {

	private static FrameLayout rootOf(ShowURLActivity activity) {
		// The content frame's first child is the FrameLayout that the activity passed to
		// setContentView.
		return (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void showsGivenUrlOnceThenRoot() {
		Constants.url1 = "http://m.shop.example/goods/8";
		FrameLayout root = rootOf(Robolectric.buildActivity(ShowURLActivity.class).setup().get());
		assertEquals(1, root.getChildCount());
		WebView webView = (WebView) root.getChildAt(0);
		assertEquals("http://m.shop.example/goods/8", webView.getUrl());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Robolectric's WebView never loads pages, so the finished callback is called by hand.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
		assertFalse(progress.isShowing());

		// History is pushed by hand for the same reason: rootURL, then the shown page, so one back
		// step reaches rootURL.
		shadowOf(webView).pushEntryToHistory(Constants.rootURL);
		shadowOf(webView).pushEntryToHistory("http://m.shop.example/goods/8");
		WebViewActivityTest.pressBack(webView);
		assertEquals(Constants.rootURL, webView.getUrl());

		root = rootOf(Robolectric.buildActivity(ShowURLActivity.class).setup().get());
		assertEquals(Constants.rootURL, ((WebView) root.getChildAt(0)).getUrl());
	}
}
