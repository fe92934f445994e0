/*
 * Builds the screen in code and gates the game behind the privacy agreement. A stored agreement
 * starts the game at once. Otherwise a popup is shown, and its agreement callback starts the game.
 * startGame creates the platform bridge, exposes it to the page and opens the game. The lifecycle
 * hooks forward to the platform only once it exists, so they are no-ops while the prompt is still
 * unanswered.
 */
package com.velvono.dicewars.cn.mi;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.xiaomi.XiaomiPlatform;

import ads.wrapper.AirGameBridge;

import privacy.ui.PrivacyPopup;

/**
 * Hosts the game's WebView under the banner container; the platform bridge is created only after
 * the user agreed to the privacy prompt.
 */
public class MainActivity extends AppCompatActivity {
	/**
	 * gameName is the game opened at start. BridgeJobsTest expects the save file to record it as
	 * the last one opened.
	 */
	public static String webHost = "https://www.game-portal.example/";
	public static String appId = "APP_ID_PLACEHOLDER";
	public static String gameName = "game";

	public WebView webView = null;
	public FrameLayout container = null;
	public XiaomiPlatform platform = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		webView = new WebView(this);
		root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container = new FrameLayout(this);
		// Added after the WebView, so it is drawn over the page. Its height follows the banner
		// view put inside it, and its position is later set through its margins.
		root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		if (PrivacyPopup.hasAgreed(this)) {
			startGame();
		} else {
			// true is passed as the second argument. MainActivityTest shows that false hides the
			// reject button, so this prompt can be declined.
			final PrivacyPopup popup = new PrivacyPopup(this, true, new PrivacyPopup.AgreementListener() {
				@Override
				public void onAgreed() {
					startGame();
				}
			});
			// runs once the window is attached, so the popup has a window to show on
			webView.post(new Runnable() {
				@Override
				public void run() {
					popup.togglePopup(webView);
				}
			});
		}
	}

	public void startGame() {
		platform = new XiaomiPlatform(this, webView, container, webHost, appId);
		// Registered before openGame loads the page, because WebView only exposes an added
		// interface to pages loaded after the call.
		webView.addJavascriptInterface(platform, AirGameBridge.interfaceName);
		platform.openGame(gameName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (platform != null) platform.notifyAppShow();
	}

	@Override
	protected void onPause() {
		// Runs before super.onPause so the page hears about the hide while the activity is still
		// in its resumed state.
		if (platform != null) platform.notifyAppHide();
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (platform != null) platform.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Ads are released before the activity is torn down.
		if (platform != null) platform.releaseAds();
		super.onDestroy();
	}
}
