/*
 * Checks the privacy gate in MainActivity. A first launch shows the popup and creates no platform,
 * interface or page. Agreeing stores the agreement and starts the game with restricted WebView
 * settings. A later launch skips the prompt. A file that is not JSON brings the prompt back, and a
 * prompt that cannot be declined hides its reject button.
 */
package com.velvono.dicewars.cn.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

import ads.wrapper.AirGameBridge;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import privacy.ui.PrivacyPopup;
import privacy.ui.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static PopupWindow latestPopup() {
		// This is the most recent popup anywhere in the app, so an unchanged result after a launch
		// means that launch showed none.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Writes the privacy prompt's agreement file as the app would find it at its next start. */
	static void writeAgreement(String text) throws Exception {
		File agreement = new File(RuntimeEnvironment.getApplication().getFilesDir() + PrivacyPopup.privacyFilePath);
		// The parent folders are made first, so the write works on a fresh files folder.
		agreement.getParentFile().mkdirs();
		Files.write(agreement.toPath(), text.getBytes());
	}

	@Test
	public void firstLaunchAsksAgreeStartsTheGameAndTheNextLaunchDoesNotAsk() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PopupWindow popup = latestPopup();
		assertTrue(popup instanceof PrivacyPopup);
		assertTrue(popup.isShowing());
		assertFalse(PrivacyPopup.hasAgreed(activity));
		assertNull(activity.platform);
		assertNull(shadowOf(activity.webView).getJavascriptInterface(AirGameBridge.interfaceName));
		assertNull(shadowOf(activity.webView).getLastLoadedUrl());

		popup.getContentView().findViewById(R.id.btnAgree).performClick();
		// Runs the work queued by agreeing before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(PrivacyPopup.hasAgreed(activity));
		assertFalse(popup.isShowing());
		assertNotNull(activity.platform);
		assertSame(activity.platform, shadowOf(activity.webView).getJavascriptInterface(AirGameBridge.interfaceName));
		String url = shadowOf(activity.webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("file://") && url.endsWith("/index.html"));
		assertTrue(new File(url.substring("file://".length())).isFile());
		// The game's page and its image are on disk in currentAppDir, not only in the loaded URL.
		assertTrue(new File(activity.platform.currentAppDir, "dice.png").isFile());
		WebSettings settings = activity.webView.getSettings();
		// File URLs may not reach other files or origins, and mixed content is never loaded.
		assertFalse(settings.getAllowFileAccessFromFileURLs() || settings.getAllowUniversalAccessFromFileURLs());
		assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());

		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(popup, latestPopup());
		assertNotNull(second.platform);
		assertSame(second.platform, shadowOf(second.webView).getJavascriptInterface(AirGameBridge.interfaceName));
	}

	@Test
	public void anAgreementFileThatIsNotJsonAsksAgain() throws Exception {
		// Text that is not JSON counts as no agreement.
		writeAgreement("agreed");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(latestPopup().isShowing());
		assertNull(activity.platform);
	}

	@Test
	public void aPromptThatCannotBeDeclinedHasNoRejectButton() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The null listener is never reached, because no button is clicked.
		View reject = new PrivacyPopup(activity, false, null).getContentView().findViewById(R.id.btnReject);
		assertEquals(View.INVISIBLE, reject.getVisibility());
		// Invisible alone would still take space, so the height is also zero.
		assertEquals(0, reject.getLayoutParams().height);
	}
}
