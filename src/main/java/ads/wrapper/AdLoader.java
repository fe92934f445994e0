/*
 * Turns "network:unitId" spec strings into ads for the host activity. Each load method splits the
 * spec, passes the network to reportNetwork, then calls the matching create method with the stored
 * activity and parent view. Banners are attached, released and moved through the one shared
 * bannerContainer.
 */
package ads.wrapper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdLoader {
	public Activity activity = null;
	public View parentView = null;
	public FrameLayout bannerContainer = null;

	public AdLoader(Activity activity, View parentView, FrameLayout bannerContainer) {
		this.parentView = parentView;
		this.activity = activity;
		this.bannerContainer = bannerContainer;
	}

	/**
	 * Chooses a branch by an exact, case-sensitive match on the network name; a null network
	 * throws NullPointerException before any branch runs.
	 */
	public BannerAd createInterstitialAd(Activity activity, View view, AdsListener listener, String network, String unitId) {
		if (network.equals("admob")) {
			return null;
		} else if (network.equals("facebook")) {
			return null;
		} else {
			return null;
		}
	}

	public BannerAd createBannerAd(Activity activity, View view, AdsListener listener, String network, String unitId, int width, int height, int x, int y) {
		if (network.equals("admob")) {
			return null;
		} else if (network.equals("facebook")) {
			return null;
		} else {
			return null;
		}
	}

	// spec has the form "network:unitId"
	public BannerAd loadBannerAd(AdsListener listener, String spec) {
		// For "admob:123" the network is "admob" and the unit is "123". For "a:b:c" the unit is
		// "b" and "c" is dropped. A spec with no colon throws ArrayIndexOutOfBoundsException at
		// parts[1].
		String[] parts = spec.split(":");
		String network = parts[0];
		String unitId = parts[1];
		this.reportNetwork(network);
		// Size and position are passed as zeros; the ad is attached only when the factory returns
		// a non-null object.
		BannerAd ad = this.createBannerAd(this.activity, this.parentView, listener, network, unitId, 0, 0, 0, 0);
		if (ad != null) {
			ad.attachTo(this.bannerContainer);
		}

		return ad;
	}

	public BannerAd createRewardAd(Activity activity, View view, AdsListener listener, String network, String unitId) {
		if (network.equals("admob")) {
			return null;
		} else if (network.equals("facebook")) {
			return null;
		} else {
			return null;
		}
	}

	public BannerAd loadInterstitialAd(AdsListener listener, String spec) {
		String[] parts = spec.split(":");
		String network = parts[0];
		String unitId = parts[1];
		this.reportNetwork(network);
		return this.createInterstitialAd(this.activity, this.parentView, listener, network, unitId);
	}

	public BannerAd loadRewardAd(AdsListener listener, String spec) {
		String[] parts = spec.split(":");
		String network = parts[0];
		String unitId = parts[1];
		this.reportNetwork(network);
		return this.createRewardAd(this.activity, this.parentView, listener, network, unitId);
	}

	/**
	 * Only "banner" ads are attached to the container before releasing; other types are released
	 * without attachment.
	 */
	public void releaseAd(BannerAd ad) {
		if (ad != null) {
			if (ad.getAdType().equals("banner")) {
				ad.attachBannerTo(this.bannerContainer);
			}

			ad.release();
		}
	}

	public void reportNetwork(String network) {
	}

	/**
	 * Returns true for any non-null ad, even one whose type is not "banner" and so is not moved.
	 */
	public boolean moveBanner(BannerAd ad, final int left, final int top) {
		if (ad == null) {
			return false;
		} else {
			if (ad.getAdType().equals("banner")) {
				// The task is posted to parentView's UI thread, so the container, not the ad,
				// moves after this returns; its layout params must be MarginLayoutParams.
				this.parentView.post(new Runnable() {
					@Override
					public void run() {
						ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)AdLoader.this.bannerContainer.getLayoutParams();
						layoutParams.leftMargin = left;
						layoutParams.topMargin = top;
						AdLoader.this.bannerContainer.setLayoutParams(layoutParams);
					}
				});
			}

			return true;
		}
	}
}
