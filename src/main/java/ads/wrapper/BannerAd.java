package ads.wrapper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Describes one ad slot; adKey is derived once in init and is not refreshed if network or slotId
 * are later reassigned.
 */
public class BannerAd {
	public Activity activity = null;
	public View view = null;
	public AdsListener listener = null;
	public Object tag = null;
	public String adType = "";
	public String network = "";
	public String adKey = "";
	public String slotId = "";
	public int offsetX = 0;
	public int offsetY = 0;

	/**
	 * Leaves width, height and both offsets at zero.
	 */
	public BannerAd(Activity activity, View view, AdsListener listener, String adType, String network, String slotId) {
		this.init(activity, view, listener, adType, network, slotId, 0, 0, 0, 0);
	}

	public BannerAd(Activity activity, View view, AdsListener listener, String adType, String network, String slotId, int width, int height, int x, int y) {
		this.init(activity, view, listener, adType, network, slotId, width, height, x, y);
	}

	public void release() {
	}

	/**
	 * Width and height are accepted but not stored; only x and y are kept, as offsetX and offsetY.
	 */
	public final void init(Activity activity, View view, AdsListener listener, String adType, String network, String slotId, int width, int height, int x, int y) {
		this.activity = activity;
		this.view = view;
		this.listener = listener;
		this.adType = adType;
		this.network = network;
		this.slotId = slotId;
		// For example, network "xiaomi" and slot "top" give the key "xiaomi:top"; a null part becomes the
		// text "null".
		this.adKey = this.network + ":" + this.slotId;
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

	public void hide() {
	}

	public void load() {
	}

	public void show() {
	}
}
