package ads.wrapper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Describes one ad slot; adKey is derived once in init and is not refreshed if adUnitId or slotId
 * are later reassigned.
 */
public class BannerAd {
	public Activity activity = null;
	public View view = null;
	public AdsListener listener = null;
	public Object tag = null;
	public String adType = "";
	public String adUnitId = "";
	public String adKey = "";
	public String slotId = "";
	public int offsetX = 0;
	public int offsetY = 0;

	/**
	 * Leaves width, height and both offsets at zero.
	 */
	public BannerAd(Activity activity, View view, AdsListener listener, String adType, String adUnitId, String slotId) {
		this.init(activity, view, listener, adType, adUnitId, slotId, 0, 0, 0, 0);
	}

	public BannerAd(Activity activity, View view, AdsListener listener, String adType, String adUnitId, String slotId, int width, int height, int x, int y) {
		this.init(activity, view, listener, adType, adUnitId, slotId, width, height, x, y);
	}

	public void load2() {
	}

	/**
	 * Width and height are accepted but not stored; only x and y are kept, as offsetX and offsetY.
	 */
	public final void init(Activity activity, View view, AdsListener listener, String adType, String adUnitId, String slotId, int width, int height, int x, int y) {
		this.activity = activity;
		this.view = view;
		this.listener = listener;
		this.adType = adType;
		this.adUnitId = adUnitId;
		this.slotId = slotId;
		// For example, unit "u1" and slot "top" give the key "u1:top"; a null part becomes the
		// text "null".
		this.adKey = this.adUnitId + ":" + this.slotId;
		this.offsetX = x;
		this.offsetY = y;
	}

	public void attachTo(FrameLayout container) {
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public String getAdType() {
		return this.adType;
	}

	public void attachBannerTo(FrameLayout container) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
