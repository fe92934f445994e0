/*
 * Connects an HTML game running in a WebView to native Android features. Page script calls the
 * @JavascriptInterface methods with JSON strings, and these methods reach the login, payment and
 * ad objects or Android services. Results go back to the page as JsEventRunnable tasks, posted to
 * the WebView, that evaluate airGame.<event>(json). Ads made through adFactory are kept in adMap
 * by unit id, where load, show, hide, move and destroy look them up. openGame finds a game
 * directory named by an MD5 of the game name plus the app version, extracts a bundled archive when
 * needed, loads its index.html and records the game id in a save file.
 */
package ads.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import net.lingala.zip4j.core.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class AirGameBridge extends AdsListener implements ConsentCallback, StatusCallback {

	/**
	 * Used as the log tag by every method here.
	 */
	public static String interfaceName = "AirGameNative";
	/**
	 * Sent to the page as "version" by getSystemInfo; this is not the app's versionName.
	 */
	public static String sdkVersion = "1.0.0";
	/**
	 * Relative path appended to the app's internal files directory; it lands in the same gs
	 * directory that resolveGameDir extracts games into.
	 */
	public static String saveFilePath = "/gs/_airg_goh_.sav";

	public static String lastOpenKey = "lastOpen";
	/**
	 * Applied in extractGameArchive only when the archive reports itself encrypted.
	 */
	public static String archivePassword = "ARCHIVE_PASSWORD_PLACEHOLDER";

	/**
	 * Part of the input to computeVersionHash, so a different app version resolves to a different
	 * extracted game directory.
	 */
	public String versionName = "";
	public String packageName = "";
	public AppCompatActivity activity = null;
	public WebView webView = null;
	/**
	 * Prefix for the browser fallback URLs in navigateToMiniGame and openPageReview, and for the
	 * text link in shareAppMessage.
	 */
	public String webHost = "";
	/**
	 * Empty until openGame succeeds; openGame returns false when asked for the id already stored
	 * here.
	 */
	public String currentAppId = "";
	/**
	 * Absolute directory of the running game; shareAppMessage resolves imageUrl against it.
	 */
	public String currentAppDir = "";
	public FrameLayout container;
	public String reviewPath = "";
	/**
	 * Chooses the shareAppMessage mode: non-empty shares a built link, empty shares an image from
	 * the game directory.
	 */
	public String shareAppId = "";
	/**
	 * Reported to the page as "channel"; the "platform" field of getSystemInfo is always
	 * "android".
	 */
	public String channel = "";

	// 平台 相关
	public InterstitialHost loginListener = null;
	public SdkBridge payListener = null;
	public AdLoader adFactory = null;
	/**
	 * Null until setAdFactory runs; destroyAd and the ad bridge methods dereference it without a
	 * check.
	 */
	public Map<String, BannerAd> adMap = null;

	/**
	 * The constructor stores the views, installs a fresh AdLoader, reads the package info and then
	 * configures the WebView.
	 */
	public AirGameBridge(AppCompatActivity activity, WebView webView, FrameLayout container, String host, String channel) {
		this.webView = webView;
		this.activity = activity;
		this.webHost = host;
		this.channel = channel;

		loginListener = null;
		payListener = null;
		this.container = container;
		// adMap must be null here so that the clearAds call inside setAdFactory skips the release
		// loop; setAdFactory then creates the empty map.
		adMap = null;
		setAdFactory( new AdLoader(this.activity, this.webView, container) );

		currentAppId = "";
		try {
			PackageInfo pInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
			this.versionName = pInfo.versionName;
			this.packageName = pInfo.packageName;
		} catch(Exception e) {
			this.versionName = "1.0.0";
			this.packageName = "unknow";
		}
		configureWebView(webView);
	}

	/**
	 * Copies the keys into a separate Vector first, because destroyAd removes entries from adMap
	 * and removing while iterating keySet would throw ConcurrentModificationException. Any
	 * exception is swallowed.
	 */
	public final void clearAds() {
		try {
			Vector<String> keys = new Vector<String>();
			if(adMap != null) {
				for (String key : adMap.keySet()){
					keys.add(key);
				}
				for(int i = 0; i < keys.size(); i++) {
					destroyAd( keys.get(i) );
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * Forwards the load to the page as onAdsLoad with {"unit_id": id}; each ad callback posts to
	 * the WebView because evaluateJavascript has to run on the view's thread.
	 */
	@Override
	public void onAdLoaded(String unitId) {
		super.onAdLoaded(unitId);

		JSONObject object = new JSONObject();
		try {
			object.put("unit_id", unitId);
			this.webView.post(new JsEventRunnable("onAdsLoad", object));
		} catch (Exception e) {
			Log.e(interfaceName, "param put error");
		}
	}

	@Override
	public void onAdClicked(String unitId) {
		super.onAdClicked(unitId);
	}

	/**
	 * Sends onAdsResize, for example {"unit_id":"u1","width":320,"height":50}.
	 */
	@Override
	public void onAdResized(String unitId, int width, int height) {
		super.onAdResized(unitId, width, height);

		JSONObject object = new JSONObject();
		try {
			object.put("unit_id", unitId);
			object.put("width", width);
			object.put("height", height);
			this.webView.post(new JsEventRunnable("onAdsResize", object));
		} catch (Exception e) {
			Log.e(interfaceName, "param put error");
		}
	}

	/**
	 * Sends onAdsError with the unit id, the numeric code and the message.
	 */
	@Override
	public void onAdError(String unitId, int errorCode, String msg) {
		super.onAdError(unitId, errorCode, msg);

		JSONObject object = new JSONObject();
		try {
			object.put("unit_id", unitId);
			object.put("code", errorCode);
			object.put("msg", msg);
			this.webView.post(new JsEventRunnable("onAdsError", object));
		} catch (Exception e) {
			Log.e(interfaceName, "param put error");
		}
	}

	@Override
	public void onAdOpened(String unitId) {
		super.onAdOpened(unitId);

		JSONObject object = new JSONObject();
		try {
			object.put("unit_id", unitId);
		} catch (Exception e) {
			Log.e(interfaceName, "param put error");
		}
	}

	/**
	 * Sends onAdsClose; isComplete is passed through unchanged, so the page decides what a
	 * completed close means.
	 */
	@Override
	public void onAdClosed(String unitId, boolean isComplete) {
		super.onAdClosed(unitId, isComplete);

		JSONObject object = new JSONObject();
		try {
			object.put("unit_id", unitId);
			object.put("isComplete", isComplete);
			this.webView.post(new JsEventRunnable("onAdsClose", object));
		} catch (Exception e) {
			Log.e(interfaceName, "param put error");
		}
	}

	/**
	 * The listener's data object goes to the page as is, as the onLoginSucc or onLoginFail
	 * payload.
	 */
	@Override
	public void onLoginResult(boolean isLogin, JSONObject data) {
		if (isLogin) {
			this.webView.post(new JsEventRunnable("onLoginSucc", data));
		}
		else {
			this.webView.post(new JsEventRunnable("onLoginFail", data));
		}
	}

	/**
	 * Wraps the flag as {"isLogin": bool} and picks the event name from it.
	 */
	@Override
	public void onIsLoginResult(boolean isLogin) {
		Log.d(interfaceName, "isLogin: " + isLogin);
		JSONObject object = new JSONObject();
		try {
			object.put("isLogin", isLogin);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (isLogin){
			this.webView.post(new JsEventRunnable("onIsLoginSucc", object));
		}
		else {
			this.webView.post(new JsEventRunnable("onIsLoginFail", object));
		}
	}

	/**
	 * Also called locally by payItem with an empty item id when the request cannot be parsed.
	 */
	@Override
	public void onPayResult(String itemId, boolean isSuccess, String desc) {
		Log.d(interfaceName, "payItem :" + itemId + " succ: " + isSuccess + " msg: " + desc);
		JSONObject object = new JSONObject();
		try {
			object.put("item_id", itemId);
			object.put("succ", isSuccess);
			object.put("msg", desc);
			this.webView.post(new JsEventRunnable("onPayItemResp", object));
		} catch (Exception e) {
			Log.e(interfaceName, "param put error");
		}
	}

	/**
	 * Looks up the platform dimen resource "status_bar_height" in the "android" package and
	 * returns its size in pixels.
	 */
	public int getStatusBarHeight(Context activity) {
		Resources resources = activity.getResources();
		int resourceId = resources.getIdentifier("status_bar_height",
				"dimen", "android");
		int height = resources.getDimensionPixelSize(resourceId);
		return height;
	}

	/**
	 * Forwards the result to whichever of the two listeners is set; the host activity has to call
	 * this for those listeners to see results.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(loginListener != null)
			loginListener.onActivityResult(requestCode, resultCode, data);
		if(payListener != null)
			payListener.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public void configureWebView(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setAllowContentAccess(true);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);

		settings.setDomStorageEnabled(true);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);

		settings.setGeolocationEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			settings.setMediaPlaybackRequiresUserGesture(false);
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		// These overrides only call super; having a WebViewClient set keeps navigations inside
		// this WebView instead of handing them to another app.
		webView.setWebViewClient( new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

		});

		// Page console output reaches logcat only in debuggable builds; both the older
		// three-argument overload and the ConsoleMessage overload are handled.
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onConsoleMessage(String message, int lineNumber, String sourceID) {
				if(isDebuggable()) {
					Log.d("console", message + "(" + sourceID  + ":" + lineNumber + ")");
				}
				super.onConsoleMessage(message, lineNumber, sourceID);
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				if(isDebuggable()) {
					Log.d("console", "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() +
							"(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
				}
				return super.onConsoleMessage(consoleMessage);
			}

		});
	}

	// 广告 *****
	public void setLoginListener(InterstitialHost listener) {
		loginListener = listener;
	}

	/**
	 * Releases every ad from the previous factory before the swap, then starts an empty map, so an
	 * ad made by one factory is never released through another.
	 */
	public void setAdFactory(AdLoader factory) {
		clearAds();
		adFactory = factory;
		adMap = new HashMap<String, BannerAd>();
	}

	public void setPayListener(SdkBridge listener) {
		payListener = listener;
	}

	/**
	 * jsonParam is only logged; with no login listener set, nothing happens and the page gets no
	 * event.
	 */
	@JavascriptInterface
	public void isLogin(String jsonParam) {
		Log.d(interfaceName, "isLogin:");
		if (loginListener != null) {
			loginListener.isLogin();
		} else {
			return;
		}
	}

	@JavascriptInterface
	public void login(String jsonParam) throws JSONException {
		Log.d(interfaceName, "login :" + jsonParam);
		if (loginListener != null) {
			loginListener.login();
		} else {
			return;
		}
	}

	/**
	 * The JSON is parsed only when a pay listener exists; malformed JSON throws JSONException back
	 * to the JavaScript caller.
	 */
	@JavascriptInterface
	public void payServiceRegister(String jsonParam) throws JSONException {
		Log.d(interfaceName, "payServiceRegister :" + jsonParam);
		if (payListener != null) {
			JSONObject object = new JSONObject(jsonParam);
			payListener.register(object);
		} else {
			return;
		}
	}

	/**
	 * Requires string values for item_id and item_type. A missing key, bad JSON or a non-string
	 * value is caught and reported as a failed onPayItemResp with an empty item id.
	 */
	@JavascriptInterface
	public void payItem(String jsonParam) {
		Log.d(interfaceName, "payItem :" + jsonParam);
		if (payListener != null) {
			try {
				JSONObject object = new JSONObject(jsonParam);
				String item_id = (String) object.get("item_id");
				String item_type = (String) object.get("item_type");
				payListener.payItem(item_id, item_type);
			} catch (Exception e) {
				// 请求失败处理
				onPayResult("", false, "fail: param");
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Returns synchronously the request JSON extended with a result, for example {"unit_id":"u1"}
	 * becomes {"unit_id":"u1","succ":true,"msg":"create succ!"}. Loading the ad is a separate call
	 * to loadAds.
	 */
	@JavascriptInterface
	public String createBannerAd(String jsonParam) throws JSONException {
		Log.d(interfaceName, "createBannerAd :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		BannerAd ad = adFactory.loadBannerAd(AirGameBridge.this, unitId);
		String msg = "";
		if (ad != null) {
			adMap.put(unitId, ad);
			object.put("succ", true);
			msg = "create succ!";
		} else {
			object.put("succ", false);
			msg = "not support!";
		}
		object.put("msg", msg);
		return object.toString();
	}

	/**
	 * Same flow as createBannerAd; interstitial ads share adMap with the other kinds, so unit ids
	 * form one namespace across all three.
	 */
	@JavascriptInterface
	public String createInterstitialAd(String jsonParam) throws JSONException {
		Log.d(interfaceName, "createInterstitialAd :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		BannerAd ad = adFactory.loadInterstitialAd(AirGameBridge.this, unitId);
		String msg = "";
		if (ad != null) {
			adMap.put(unitId, ad);
			object.put("succ", true);
			msg = "create succ!";
		} else {
			object.put("succ", false);
			msg = "not support!";
		}
		object.put("msg", msg);
		return object.toString();
	}

	/**
	 * Same flow as createBannerAd, using the factory's reward loader.
	 */
	@JavascriptInterface
	public String createRewardAd(String jsonParam) throws JSONException {
		Log.d(interfaceName, "createRewardAd :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		BannerAd ad = adFactory.loadRewardAd(AirGameBridge.this, unitId);
		String msg = "";
		if (ad != null) {
			adMap.put(unitId, ad);
			object.put("succ", true);
			msg = "create succ!";
		} else {
			object.put("succ", false);
			msg = "not support!";
		}
		object.put("msg", msg);
		return object.toString();
	}

	/**
	 * Releases the ad through the factory, then drops its map entry; an unknown unit id does
	 * nothing.
	 */
	public final void destroyAd(String unitId) {
		// 广告销毁
		BannerAd ad = adMap.get(unitId);
		if (ad != null) {
			adFactory.releaseAd(ad);
			adMap.remove(unitId);
		}
	}

	/**
	 * Reads FLAG_DEBUGGABLE from the application info; this gates console logging and makes
	 * openGame re-extract the game every time.
	 */
	public final boolean isDebuggable() {
		try {
			ApplicationInfo info= activity.getApplicationInfo();
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Returns the request string unchanged whether or not the unit id was known.
	 */
	@JavascriptInterface
	public String destroyAds(String jsonParam) throws JSONException {
		Log.d(interfaceName, "destroyAds :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		// 广告销毁
		destroyAd(unitId);
		return jsonParam;
	}

	/**
	 * The result arrives asynchronously as onAdsSetPosition, echoing the request fields plus
	 * "succ" from moveBanner; the lookup result is passed to moveBanner even when no ad matched.
	 */
	@JavascriptInterface
	public void setPositionAds(String jsonParam) throws JSONException {
		Log.d(interfaceName, "setPositionAds :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		// 广告位置设置
		BannerAd ad = adMap.get(unitId);
		int left = object.getInt("left");
		int top = object.getInt("top");
		object.put("succ", adFactory.moveBanner(ad, left, top));
		this.webView.post(new JsEventRunnable("onAdsSetPosition", object));
	}

	/**
	 * An unknown unit id is ignored, and the request string is returned unchanged.
	 */
	@JavascriptInterface
	public String loadAds(String jsonParam) throws JSONException {
		Log.d(interfaceName, "loadAds :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		BannerAd ad = adMap.get(unitId);
		if(ad != null) ad.load();
		return jsonParam;
	}

	@JavascriptInterface
	public String showAds(String jsonParam) throws JSONException {
		Log.d(interfaceName, "showAds :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		BannerAd ad = adMap.get(unitId);
		if(ad != null) ad.show();
		return jsonParam;
	}

	@JavascriptInterface
	public String hideAds(String jsonParam) throws JSONException {
		Log.d(interfaceName, "hideAds :" + jsonParam);
		JSONObject object = new JSONObject(jsonParam);
		String unitId = (String) object.get("unit_id");
		BannerAd ad = adMap.get(unitId);
		if(ad != null) ad.hide();
		return jsonParam;
	}
	// 广告 *****

	@JavascriptInterface
	public void navigateToMiniGame(String jsonParam) throws JSONException {
		Log.d(interfaceName, "navigateToMiniGame :" + jsonParam);
		final JSONObject data = new JSONObject(jsonParam);
		final String appId = (String) data.get("appId");

		String[] splitList = appId.split(":");
		final String type = splitList[0];
		final String gameId = splitList[1];
		if (type.equals("m")) {
			// 小游戏
			this.webView.post(new Runnable() {
				@Override
				public void run() {
					if(openGame(gameId)) {
						webView.post(new JsEventRunnable("onNavigateToMiniGameSucc", data));
					} else {
						webView.post(new JsEventRunnable("onNavigateToMiniGameFail", data));
					}
				}
			});
		}
		else if (type.equals("n")) {
			// 本地跳转
			String[] splitList2 = gameId.split("/");
			String pkg = splitList2[0];
			String url = splitList2[1];
			// Starting the store intent throws when no installed app handles the market scheme;
			// the catch then falls back to a web URL.
			try {
				String appStore = "market://details?id=" + pkg;
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setData(Uri.parse(appStore));
				this.activity.startActivity(install);
			} catch (Exception e) {
				String urlStr = this.webHost + url;
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setData(Uri.parse(urlStr));
				this.activity.startActivity(install);
			}
		}
		else if (type.equals("p")){
			if (gameId.equals("moregame")) {
				openMoreGames();
			}
		}
	}

	public void openMoreGames() {}

	/**
	 * Opens the store page for this app's own package, falling back to webHost + reviewPath in a
	 * browser.
	 */
	@JavascriptInterface
	public void openPageReview(String jsonParam) {
		Log.d(interfaceName, "openPageReview :" + jsonParam);
		// 本地跳转
		try {
			String appStore = "market://details?id=" + packageName;
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setData(Uri.parse(appStore));
			this.activity.startActivity(install);
		} catch (Exception e) {
			String url = this.webHost + this.reviewPath;
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setData(Uri.parse(url));
			this.activity.startActivity(install);
		}
	}

	/**
	 * Reads title, content, confirmText, cancelText and seqIdx; title and content are cast to
	 * CharSequence, so they must be JSON strings. An empty cancelText gives a single-button
	 * dialog. Either button echoes seqIdx in onShowDialogComplete so the page can match the reply
	 * to its request.
	 */
	@JavascriptInterface
	public void showDialog(String jsonParam) throws JSONException {
		Log.d(interfaceName, "showDialog :" + jsonParam);
		final JSONObject dialogArgs = new JSONObject(jsonParam);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);// 创建一个对话框构造器
		builder.setTitle((CharSequence) dialogArgs.get("title"));
		builder.setMessage((CharSequence) dialogArgs.get("content"));

		// 设置退出对话框的按钮（确定）
		String confirmText = dialogArgs.getString("confirmText");
		builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 当单击确定按钮时
				try {
					JSONObject object = new JSONObject();
					object.put("seqIdx", dialogArgs.get("seqIdx"));
					object.put("button", "ok");
					webView.post(new JsEventRunnable("onShowDialogComplete", object));
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		});

		String cancelText = dialogArgs.getString("cancelText");
		if(cancelText.length() > 0){
			builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						JSONObject object = new JSONObject();
						object.put("seqIdx", dialogArgs.get("seqIdx"));
						object.put("button", "cancel");
						webView.post(new JsEventRunnable("onShowDialogComplete", object));
					}catch (JSONException e){
						e.printStackTrace();
					}
				}
			});
		}

		// 对话框只能在 UI 线程创建
		this.webView.post(new Runnable() {
			// The builder is filled in on the bridge thread; only create and show run here, on the
			// view's thread.
			@Override
			public void run() {
				AlertDialog dialog = builder.create();
				dialog.show();

				Button button_yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				Button button_no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				button_yes.setTextColor(Color.DKGRAY);
				button_no.setTextColor(Color.DKGRAY);
			}
		});
	}

	@SuppressWarnings("deprecation")
	@JavascriptInterface
	public void vibrateDevice(String jsonParam) {
		Log.d(interfaceName, "vibrateDevice :" + jsonParam);
		try {
			JSONObject data = new JSONObject(jsonParam);
			boolean shortParam = (Boolean) data.get("short");
			Vibrator vibrator = (Vibrator) this.activity
					.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				if (shortParam) {
					vibrator.vibrate(15);
				} else {
					vibrator.vibrate(400);
				}
			}
		} catch (Exception e) {
		}
	}

	@JavascriptInterface
	public void shareAppMessage(String jsonStr) throws JSONException {
		Log.d(interfaceName, "shareAppMessage :" + jsonStr);
		JSONObject data = new JSONObject(jsonStr);

		try {
			if (this.shareAppId.length() > 0)
			{
				String param = "/" + this.shareAppId + ".html?app=" + this.shareAppId + "&pkg=" + this.packageName;

				JSONObject object = data.getJSONObject("query");
				Iterator<String> iterator = object.keys();
				while(iterator.hasNext()){
					String key = iterator.next();
					param = param + "&" + key + "=" + object.getString(key);
				}

				String url = "https://www.game-portal.example/service/share" + param;
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody =data.getString("title")+" " + url;
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				this.activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
			}
			else {
				Bitmap bitmap = BitmapFactory.decodeFile(this.currentAppDir + "/" + data.getString("imageUrl"));
				if (bitmap == null) return;
				String pathofBmp = MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), bitmap, null, null);
				if (pathofBmp == null) {
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, data.getString("title"));
					shareIntent.putExtra(Intent.EXTRA_TEXT, this.webHost + this.reviewPath);
					this.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
				} else {
					Uri uri = Uri.parse(pathofBmp);
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("image/*");
					shareIntent.putExtra(Intent.EXTRA_TEXT, data.getString("title"));
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					this.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return ;
	}

	/**
	 * Replaces the whole file with the JSON text each time, since FileOutputStream opened without
	 * append truncates. The parent gs directory is created first, and any failure is ignored. The
	 * bytes use the platform default charset.
	 */
	public void writeSaveFile(JSONObject data) {
		String jsonStr = data.toString();
		String savefilePath = this.activity.getFilesDir().getAbsolutePath() + AirGameBridge.saveFilePath;
		File file = new File(savefilePath);
		FileOutputStream fout = null;
		BufferedOutputStream bos = null;
		try {
			if (!file.exists()){
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			fout = new FileOutputStream(file);
			bos = new BufferedOutputStream(fout);
			byte[] bytes = jsonStr.getBytes();
			bos.write(bytes);
			bos.close();
			fout.close();
		} catch (Exception e) {
		} finally {
			try {
				if (bos != null)
					bos.close();
				if (fout != null)
					fout.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The result is delivered as the onGetSystemInfoComplete event, not as a return value. Width
	 * and height stay 0 when no WindowManager is available, and the three support flags only
	 * report whether the matching listener or factory is set.
	 */
	@JavascriptInterface
	public void getSystemInfo(String jsonParam) throws JSONException {
		Log.d(interfaceName, "getSystemInfo :" + jsonParam);
		int w = 0;
		int h = 0;

		Map<String, Integer> sizeMap = getScreenSize();
		if(sizeMap != null) {
			w = sizeMap.get("w");
			h = sizeMap.get("h");
		}

		String brand = android.os.Build.BRAND;
		String model = android.os.Build.MODEL;

		String version = android.os.Build.VERSION.RELEASE;
		String channel = "android";

		String lang = Locale.getDefault().getLanguage();

		JSONObject object = new JSONObject();
		object.put("screenWidth", w);
		object.put("screenHeight", h);
		object.put("brand", brand);
		object.put("model", model);
		object.put("platform", channel);
		object.put("version", AirGameBridge.sdkVersion);
		object.put("pkgName", this.packageName);
		object.put("channel", this.channel);
		object.put("lang", lang);
		object.put("statusH", this.getStatusBarHeight(this.activity));
		object.put("accountSupport", this.loginListener != null);
		object.put("paySupport", this.payListener != null);
		object.put("adsSupport", this.adFactory != null);

		// Sent as a single string in a single-quoted, JSON-like form, not as a nested object, so
		// the page must parse it itself.
		String adsSupportType = "{'banner':['admob', 'facebook', 'huawei'], 'interstitial':['admob', 'facebook', 'huawei'], 'reward':['admob', 'facebook', 'huawei']}";
		object.put("adsSupportType", adsSupportType);

		this.webView.post(new JsEventRunnable("onGetSystemInfoComplete", object));
	}

	/**
	 * Reads the pixel size of the default display into a map with keys "w" and "h"; returns null
	 * when the window service is unavailable.
	 */
	public Map<String, Integer> getScreenSize() {
		WindowManager windowManager = (WindowManager)this.activity.getSystemService( Context.WINDOW_SERVICE );

		if(windowManager == null) return null;

		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics( outMetrics );

		int width = outMetrics.widthPixels;
		int height = outMetrics.heightPixels;

		Map<String, Integer> sizeMap = new HashMap<String, Integer>();
		sizeMap.put("w", width);
		sizeMap.put("h", height);
		return sizeMap;
	}

	/**
	 * Copies assets/games/<gameName>.bar to <dirPath><dirName>.bar in 1 MiB chunks, then unzips it
	 * with zip4j into <dirPath><dirName>. It returns false if the gs directory cannot be made or
	 * the zip is invalid. Any exception is logged and also gives false. The copied .bar file stays
	 * on disk next to the extracted directory.
	 */
	public final boolean extractGameArchive(String gameName, String dirPath, String dirName) {
		try {
			File gsDir = new File(dirPath);
			if (!gsDir.exists()) {
				if (!gsDir.mkdir()) return false;
			}

			String outputZipFileName = dirPath + dirName + ".bar";
			File gameSourceFile = new File(outputZipFileName);
			// try-with-resources closes both streams, even on error, so the copy is fully written
			// before ZipFile opens it.
			try (InputStream is = this.activity.getAssets().open("games/" + gameName + ".bar");
					FileOutputStream fos = new FileOutputStream(gameSourceFile)) {
				// write file
				int byteRead = 0;
				byte[] buffer = new byte[1024 * 1024];
				while ((byteRead = is.read(buffer)) != -1) {
					fos.write(buffer, 0, byteRead);
				}
				fos.flush();
			}

			String gameTmpDir = dirPath + dirName;
			File pathf = new File(gameTmpDir);
			if (pathf.isDirectory()) {
				if (!pathf.exists()) {
					if (!pathf.mkdir()) return false;
				}
			}

			ZipFile zipFile = new ZipFile(outputZipFileName);
			// Entry names are decoded as GBK instead of the library default, so non-ASCII names
			// stored in that encoding extract correctly.
			zipFile.setFileNameCharset("GBK");
			if (!zipFile.isValidZipFile()) return false;
			if (zipFile.isEncrypted()) zipFile.setPassword(AirGameBridge.archivePassword.toCharArray());
			zipFile.extractAll(gameTmpDir);
			return true;
		} catch(Exception e) {
			Log.e(interfaceName, "extract game failed: " + gameName, e);
		}
		return false;
	}

	/**
	 * Names the directory with computeVersionHash and reuses it when index.html is already there,
	 * unless isOverride forces re-extraction. It returns null for an empty name or a failed
	 * extraction. Nothing here deletes directories left by earlier app versions.
	 */
	public final String resolveGameDir(String gameName, boolean isOverride) {
		String dirName = this.computeVersionHash(gameName);
		if(dirName == null) return null;
		String dirPath = this.activity.getFilesDir().getAbsolutePath() + "/gs/";
		String gameDirPath = dirPath + dirName;
		File indexFile = new File(gameDirPath + "/index.html");
		if (!indexFile.exists() || isOverride) {
			if(!this.extractGameArchive(gameName, dirPath, dirName)) return null;
		}
		return gameDirPath;
	}

	/**
	 * Turns an event name and a payload into a call on the page's airGame object, for example
	 * "onAdsLoad" with {"unit_id":"u1"} gives airGame.onAdsLoad({"unit_id":"u1"}). JSON text is a
	 * valid JavaScript object literal, so it is embedded directly. It is always queued with
	 * webView.post because evaluateJavascript must run on the view's thread.
	 */
	public class JsEventRunnable implements Runnable {

		public String eventName;
		public JSONObject payload;

		public JsEventRunnable(String eventName, JSONObject payload) {
			this.eventName = eventName;
			this.payload = payload;
		}

		@Override
		public void run() {
			String jsCommand = "airGame." + this.eventName + "(" + this.payload.toString() + ")";
			AirGameBridge.this.webView.evaluateJavascript(jsCommand, null);
		}
	}

	/**
	 * Hashes "<gameName>_v<versionName>" as UTF-8 with MD5 and returns 32 lowercase hex digits, or
	 * null for an empty name. Each byte is masked with 0xFF to stop sign extension, and single
	 * digits get a leading zero: byte -1 becomes "ff", byte 10 becomes "a" and then "0a".
	 */
	public final String computeVersionHash(String gameName) {
		int nameSize = gameName.length();
		if (nameSize <= 0) return null;
		try {
			String vName = gameName + "_v" + this.versionName;
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(vName.getBytes(StandardCharsets.UTF_8));
			byte[] digest = md5.digest();
			int size = digest.length;
			if (size <= 0) return null;
			StringBuilder hex = new StringBuilder("");
			for (int i = 0; i < size; i++) {
				String tmp = Integer.toHexString(0xFF & digest[i]);
				if (tmp.length() < 2) hex.append(0);
				hex.append(tmp);
			}
			return hex.toString();
		}
		catch (Exception e)
		{
		}
		return null;
	}

	/**
	 * The name openGame uses for clearAds.
	 */
	public final void releaseAds() {
		clearAds();
	}

	/**
	 * Returns false if the game is already current or its directory cannot be resolved. Debuggable
	 * builds always re-extract, so changed assets are picked up. The directory is resolved before
	 * ads are released, so a failed open leaves the running game and its ads untouched. It returns
	 * true once the load is queued, not when the page has finished loading.
	 */
	public boolean openGame(String gameName) {
		if(this.currentAppId.equals(gameName)) return false;

		String gameDir = this.resolveGameDir(gameName, this.isDebuggable());
		if(gameDir == null) return false;
		this.currentAppDir = gameDir;

		releaseAds(); // 清理老的广告
		this.currentAppId = gameName;

		// 加载新游戏
		this.webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("file://" + currentAppDir + "/index.html");
			}
		});

		// 纪录当前是哪个游戏在运行
		try{
			JSONObject data = new JSONObject();
			data.put(AirGameBridge.lastOpenKey, this.currentAppId);
			this.writeSaveFile(data);
		} catch(Exception e){}
		return true;
	}

	/**
	 * Copies the query parameters of the launching intent's data URI into the onAppShow payload,
	 * for example "?from=share&lvl=3" gives {"from":"share","lvl":"3"}. With no data URI the
	 * payload is empty, and for a repeated key getQueryParameter yields its first value.
	 */
	public void notifyAppShow() {
		JSONObject object = new JSONObject();
		Uri uri = this.activity.getIntent().getData();
		if (uri != null) {
			for (String key : uri.getQueryParameterNames()){
				try {
					object.put(key, uri.getQueryParameter(key));
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		}

		this.webView.post(new JsEventRunnable("onAppShow", object));
	}

	/**
	 * Sends onAppHide with an empty payload.
	 */
	public void notifyAppHide() {
		JSONObject object = new JSONObject();
		this.webView.post(new JsEventRunnable("onAppHide", object));
	}

	public void setReviewPath(String reviewPath) {this.reviewPath = reviewPath;}
}
