/*
 * Base callback for ad events whose default methods only write a debug log line, so subclasses
 * override just the events they need. Every instance shares the static logTag, so changing it
 * affects the output of every listener.
 */
package ads.wrapper;

import android.util.Log;

public abstract class AdsListener {
	public static String logTag = "Ads";

	public void onAdClicked(String adId) {
		Log.d(logTag, "onAdsClicked");
	}

	public void onAdResized(String adId, int width, int height) {
		Log.d(logTag, "onAdsResize: " + adId + ", size = " + "(" + width + ", " + height + ")");
	}

	public void onAdError(String adId, int code, String message) {
		Log.d(logTag, "onAdsError: " + "code = " + code + ", " + "msg = " + message);
	}

	public void onAdClosed(String adId, boolean finished) {
		Log.d(logTag, "onAdsClosed:" + finished);
	}

	public void onAdLoaded(String adId) {
		Log.d(logTag, "onAdsLoaded: " + adId);
	}

	public void onAdOpened(String adId) {
		Log.d(logTag, "onAdsOpened");
	}
}
