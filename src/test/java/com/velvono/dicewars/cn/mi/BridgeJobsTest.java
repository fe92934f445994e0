/*
 * Runs every bridge job under Robolectric the way the page calls it. @Before resets the static
 * switches of the SDK stubs, which live on across tests. It also writes an agreement so the
 * activity goes straight to the game, then takes the bridge object registered on the WebView. Most
 * tests call a bridge method and then read the event the bridge evaluated in the page through
 * event(). event() first idles the main looper, because much of the work is posted there.
 */
package com.velvono.dicewars.cn.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ads.wrapper.AirGameBridge;
import app.ads.xiaomi.XiaomiAdProvider;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Each job of the bridge, called as the page calls the interface that MainActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class BridgeJobsTest {
	MainActivity activity;
	AirGameBridge bridge;

	@Before
	public void startPastThePrompt() throws Exception {
		// Login succeeds. With this pay code, payItem answers "fail: pay" (see the first check in
		// payItem).
		MiCommplatform.getInstance().loginCode = 0;
		MiCommplatform.getInstance().payCode = -18003;
		MMAdInterstitial.loadError = null;
		MMAdFullScreenInterstitial.loadError = null;
		MMAdRewardVideo.loadError = null;
		MMAdBanner.loadError = null;
		// A JSON agreement makes hasAgreed true, so onCreate calls startGame without a popup.
		MainActivityTest.writeAgreement("{\"agreed\":true}");
		launch(Robolectric.buildActivity(MainActivity.class));
	}

	ActivityController<MainActivity> launch(ActivityController<MainActivity> controller) {
		activity = controller.setup().get();
		// The object MainActivity passed to addJavascriptInterface, that is its platform.
		bridge = (AirGameBridge) shadowOf(activity.webView).getJavascriptInterface(AirGameBridge.interfaceName);
		return controller;
	}

	void idle() {
		// Runs every task posted to the main looper, including the view.post work of the ad
		// classes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The payload of the last event run in the WebView, which must be the named one. */
	JSONObject event(String name) throws Exception {
		// Only the last script is checked, so an earlier event is lost if two are evaluated before
		// this call.
		idle();
		String script = shadowOf(activity.webView).getLastEvaluatedJavascript();
		String prefix = "airGame." + name + "(";
		assertTrue(script, script.startsWith(prefix));
		// A script such as airGame.onAdsLoad({"unit_id":"xiaomi:b1"}) loses "airGame.onAdsLoad("
		// and the final ")", which leaves the JSON payload.
		return new JSONObject(script.substring(prefix.length(), script.length() - 1));
	}

	@Test
	public void systemInfo() throws Exception {
		bridge.getSystemInfo("{}");
		JSONObject info = event("onGetSystemInfoComplete");
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, info.getInt("screenWidth"));
		assertEquals(metrics.heightPixels, info.getInt("screenHeight"));
		assertEquals("com.velvono.dicewars.cn.mi", info.getString("pkgName"));
		assertEquals("xiaomi", info.getString("channel"));
		// All three support flags must be true.
		assertTrue(info.getBoolean("accountSupport") && info.getBoolean("paySupport") && info.getBoolean("adsSupport"));
	}

	@Test
	public void signIn() throws Exception {
		bridge.isLogin("{}");
		// Before any login, the answer comes as the fail event with isLogin false.
		assertFalse(event("onIsLoginFail").getBoolean("isLogin"));
		bridge.login("{}");
		assertFalse(event("onLoginSucc").getString("uid").isEmpty());
		bridge.isLogin("{}");
		assertTrue(event("onIsLoginSucc").getBoolean("isLogin"));

		MiCommplatform.getInstance().loginCode = -102;
		bridge.login("{}");
		// The SDK's failure code reaches the page unchanged.
		assertEquals(-102, event("onLoginFail").getInt("code"));
	}

	@Test
	public void payItem() throws Exception {
		String item = "{\"item_id\":\"gems\",\"item_type\":\"consumable\"}";
		bridge.payItem(item);
		JSONObject unpaid = event("onPayItemResp");
		assertEquals("gems", unpaid.getString("item_id"));
		assertFalse(unpaid.getBoolean("succ"));
		assertEquals("fail: pay", unpaid.getString("msg"));

		MiCommplatform.getInstance().payCode = 0;
		bridge.payItem(item);
		// A pay code of 0 means success.
		assertTrue(event("onPayItemResp").getBoolean("succ"));

		// payCode is still 0 here, so this failure and the next come from the login step: -12 maps
		// to "fail: user cancel" and -102 to "fail: login".
		MiCommplatform.getInstance().loginCode = -12;
		bridge.payItem(item);
		assertEquals("fail: user cancel", event("onPayItemResp").getString("msg"));

		MiCommplatform.getInstance().loginCode = -102;
		bridge.payItem(item);
		assertEquals("fail: login", event("onPayItemResp").getString("msg"));
	}

	@Test
	public void storePayCodes() throws Exception {
		// Each pay code is paired with its expected message at the same index. For example, -18005
		// counts as success.
		int[] codes = {-18004, -18005, -1};
		String[] answers = {"fail: user cancel", "succ", "fail: pay"};
		for (int i = 0; i < codes.length; i++) {
			MiCommplatform.getInstance().payCode = codes[i];
			bridge.payItem("{\"item_id\":\"gems\",\"item_type\":\"consumable\"}");
			assertEquals(answers[i], event("onPayItemResp").getString("msg"));
		}
	}

	@Test
	public void banner() throws Exception {
		String unit = "{\"unit_id\":\"xiaomi:b1\"}";
		// createBannerAd answers synchronously with a JSON string, not through an event.
		assertTrue(new JSONObject(bridge.createBannerAd(unit)).getBoolean("succ"));
		bridge.loadAds(unit);
		assertEquals("xiaomi:b1", event("onAdsLoad").getString("unit_id"));
		bridge.showAds(unit);
		idle();
		// The stub shows a banner as one child view of the container.
		assertEquals(1, activity.container.getChildCount());
		assertEquals(View.VISIBLE, activity.container.getVisibility());
		bridge.loadAds(unit);
		event("onAdsLoad");
		bridge.showAds(unit);
		idle();
		// Still one child after a second load and show, because the old banner is destroyed on
		// reload.
		assertEquals(1, activity.container.getChildCount());

		bridge.setPositionAds("{\"unit_id\":\"xiaomi:b1\",\"left\":10,\"top\":100}");
		assertTrue(event("onAdsSetPosition").getBoolean("succ"));
		XiaomiAdProvider ads = (XiaomiAdProvider) bridge.adFactory;
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.container.getLayoutParams();
		assertEquals(10, params.leftMargin);
		// left is used as is, while top is scaled by (realScreenHeight - statusBarHeight) /
		// screenHeight. For example, top 100 with 1860 usable pixels and a screenHeight of 960
		// gives about 193.
		assertEquals(100 * (ads.realScreenHeight - ads.statusBarHeight) / ads.screenHeight, params.topMargin);
		bridge.setPositionAds("{\"unit_id\":\"xiaomi:b1\",\"left\":20.5,\"top\":100}");
		assertTrue(event("onAdsSetPosition").getBoolean("succ"));
		// A fractional left of 20.5 ends up as 20.
		assertEquals(20, ((ViewGroup.MarginLayoutParams) activity.container.getLayoutParams()).leftMargin);

		bridge.hideAds(unit);
		idle();
		assertEquals(View.GONE, activity.container.getVisibility());
		bridge.destroyAds(unit);
		idle();
		assertEquals(0, activity.container.getChildCount());
		// destroyAds removes the banner view and also drops the unit from adMap.
		assertFalse(bridge.adMap.containsKey("xiaomi:b1"));

		// Only units with the "xiaomi:" prefix are supported. Others are refused with "not
		// support!".
		JSONObject other = new JSONObject(bridge.createBannerAd("{\"unit_id\":\"admob:x\"}"));
		assertFalse(other.getBoolean("succ"));
		assertEquals("not support!", other.getString("msg"));
	}

	@Test
	public void interstitials() throws Exception {
		// The load-error tests show that "comm>" units use MMAdInterstitial and "video>" units use
		// MMAdFullScreenInterstitial.
		for (String unit : new String[] {"xiaomi:comm>i1", "xiaomi:video>v1"}) {
			String json = "{\"unit_id\":\"" + unit + "\"}";
			bridge.createInterstitialAd(json);
			// Creating an interstitial loads it as well, so onAdsLoad follows without a loadAds
			// call.
			assertEquals(unit, event("onAdsLoad").getString("unit_id"));
			bridge.showAds(json);
			JSONObject closed = event("onAdsClose");
			assertEquals(unit, closed.getString("unit_id"));
			// The stubs close right after showing, and the close still counts as complete.
			assertTrue(closed.getBoolean("isComplete"));
		}

		MMAdInterstitial.loadError = new MMAdError(-300, "no fill");
		bridge.createInterstitialAd("{\"unit_id\":\"xiaomi:comm>i2\"}");
		JSONObject error = event("onAdsError");
		assertEquals(-300, error.getInt("code"));
		assertEquals("no fill", error.getString("msg"));
	}

	@Test
	public void loadFailuresOfTheOtherAdKinds() throws Exception {
		MMAdFullScreenInterstitial.loadError = new MMAdError(-1, "video");
		MMAdRewardVideo.loadError = new MMAdError(-2, "reward");
		MMAdBanner.loadError = new MMAdError(-3, "banner");
		bridge.createInterstitialAd("{\"unit_id\":\"xiaomi:video>v2\"}");
		assertEquals("video", event("onAdsError").getString("msg"));
		bridge.createRewardAd("{\"unit_id\":\"xiaomi:r2\"}");
		// A reward ad needs an explicit loadAds, unlike an interstitial.
		bridge.loadAds("{\"unit_id\":\"xiaomi:r2\"}");
		assertEquals(-2, event("onAdsError").getInt("code"));
		bridge.createBannerAd("{\"unit_id\":\"xiaomi:b2\"}");
		bridge.loadAds("{\"unit_id\":\"xiaomi:b2\"}");
		// A banner load error carries its unit id.
		assertEquals("xiaomi:b2", event("onAdsError").getString("unit_id"));
	}

	@Test
	public void rewardVideo() throws Exception {
		String json = "{\"unit_id\":\"xiaomi:r1\"}";
		assertTrue(new JSONObject(bridge.createRewardAd(json)).getBoolean("succ"));
		bridge.loadAds(json);
		assertEquals("xiaomi:r1", event("onAdsLoad").getString("unit_id"));
		bridge.showAds(json);
		assertTrue(event("onAdsClose").getBoolean("isComplete"));
	}

	@Test
	public void dialog() throws Exception {
		// the page calls the bridge on a thread of its own, which has no looper
		Thread page = new Thread(() -> {
			try {
				bridge.showDialog("{\"seqIdx\":7,\"title\":\"Quit?\",\"content\":\"Leave the game\",\"confirmText\":\"Yes\",\"cancelText\":\"No\"}");
			} catch (Exception e) {
			}
		});
		page.start();
		page.join();
		// Runs the dialog work that the page thread posted to the main looper.
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Quit?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		assertEquals("Leave the game", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		JSONObject cancel = event("onShowDialogComplete");
		assertEquals(7, cancel.getInt("seqIdx"));
		// The negative button answers "cancel" and echoes the request's seqIdx.
		assertEquals("cancel", cancel.getString("button"));

		bridge.showDialog("{\"seqIdx\":8,\"title\":\"Saved\",\"content\":\"Done\",\"confirmText\":\"OK\",\"cancelText\":\"\"}");
		idle();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// An empty cancelText hides the negative button.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("ok", event("onShowDialogComplete").getString("button"));
	}

	@Test
	public void vibrate() {
		Vibrator vibrator = activity.getSystemService(Vibrator.class);
		bridge.vibrateDevice("{\"short\":true}");
		// A short buzz lasts 15 ms and a long one 400 ms.
		assertEquals(15, shadowOf(vibrator).getMilliseconds());
		bridge.vibrateDevice("{\"short\":false}");
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the real image file, as a device does
	public void navigateToMiniGame() throws Exception {
		String gameDir = bridge.currentAppDir;
		bridge.navigateToMiniGame("{\"appId\":\"m:game\"}");
		event("onNavigateToMiniGameFail");
		bridge.navigateToMiniGame("{\"appId\":\"m:nosuchgame\"}");
		event("onNavigateToMiniGameFail");
		// Both navigations fail and leave currentAppDir unchanged. Only after currentAppId is
		// cleared below does "m:game" load.
		assertEquals(gameDir, bridge.currentAppDir);
		// Sharing still finds dice.png in the unchanged game folder.
		bridge.shareAppMessage("{\"title\":\"Play with me\",\"imageUrl\":\"dice.png\"}");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		bridge.currentAppId = "";
		bridge.navigateToMiniGame("{\"appId\":\"m:game\"}");
		// Two single tasks are enough for the page load, so the URL can be checked before event()
		// idles the rest.
		shadowOf(Looper.getMainLooper()).runOneTask();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("file://" + bridge.currentAppDir + "/index.html", shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals("m:game", event("onNavigateToMiniGameSucc").getString("appId"));

		// An "n:" app id opens the store page of the package named before the first "/".
		bridge.navigateToMiniGame("{\"appId\":\"n:com.example.other/games/other.html\"}");
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.other", market.getDataString());
	}

	@Test
	public void pageReview() {
		bridge.openPageReview("{}");
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.velvono.dicewars.cn.mi", market.getDataString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the real image file, as a device does
	public void share() throws Exception {
		bridge.shareAppMessage("{\"title\":\"Play with me\",\"imageUrl\":\"dice.png\"}");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The title may come as either the text or the subject of the share.
		assertTrue(share.getExtras().toString(), "Play with me".equals(share.getStringExtra(Intent.EXTRA_TEXT)) || "Play with me".equals(share.getStringExtra(Intent.EXTRA_SUBJECT)));

		bridge.shareAppMessage("{\"title\":\"Play with me\",\"imageUrl\":\"missing.png\"}");
		// A missing image means no chooser is started at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void appShownAndHidden() throws Exception {
		// The query is decoded once, so the doubly encoded next value reaches the page as
		// "https%3A%2F%2Fexample.com".
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?a=1&b=2&next=https%253A%252F%252Fexample.com"));
		ActivityController<MainActivity> controller = launch(Robolectric.buildActivity(MainActivity.class, intent));
		JSONObject shown = event("onAppShow");
		assertEquals("1", shown.getString("a"));
		assertEquals("2", shown.getString("b"));
		assertEquals("https%3A%2F%2Fexample.com", shown.getString("next"));
		// Pausing the activity sends onAppHide through MainActivity.onPause.
		controller.pause();
		event("onAppHide");
	}

	@Test
	public void openingAGameRecordsIt() throws Exception {
		// The save file lives under the files folder, and startup records the opened game under
		// lastOpenKey.
		File save = new File(activity.getFilesDir() + AirGameBridge.saveFilePath);
		JSONObject data = new JSONObject(new String(Files.readAllBytes(save.toPath())));
		assertEquals("game", data.getString(AirGameBridge.lastOpenKey));
	}
}
