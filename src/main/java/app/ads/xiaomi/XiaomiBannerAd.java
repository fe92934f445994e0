/*
 * Puts one mediation SDK banner slot behind the BannerAd calls. The constructor creates the slot
 * and keeps it as tag. attachTo supplies the container, and load asks the slot to fill it, keeping
 * the first returned ad in bannerAd. show makes the container visible and shows that ad, hide only
 * hides the container, and release destroys the ad. Each of these methods returns at once when tag
 * is null and otherwise posts its work through view.post, so SDK and view calls run on the view's
 * UI thread. attachTo must come before load, show or hide, since they use container.
 */
package app.ads.xiaomi;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

import ads.wrapper.AdsListener;
import ads.wrapper.BannerAd;

import java.util.List;

public class XiaomiBannerAd extends BannerAd {
    public FrameLayout container = null;
    /**
     * The ad from the last successful load. It is null before any load, after release, and when
     * the SDK returned an empty list.
     */
    public MMBannerAd bannerAd = null;

    public XiaomiBannerAd(Activity a, View w, AdsListener b, String aid, int x, int y, int width, int height) {
        super(a, w, b, "banner", "xiaomi", aid, width, height, x, y);
        MMAdBanner ad = new MMAdBanner(activity, aid);
        // The slot is created and started before setTag, so every later cast of tag to MMAdBanner
        // finds a started slot.
        ad.onCreate();
        setTag(ad);
    }

    @Override
    public void attachTo(FrameLayout c) {
        container = c;
    }

    // 释放: 从容器中移除
    @Override
    public void release() {
        if (tag == null) return;
        // Posting delays destroy until the UI thread runs it, so bannerAd may still be set for a
        // moment after release returns.
        view.post(new Runnable() {
            public void run() {
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        });
    }

    // 加载
    @Override
    public void load() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageWidth = 640;
                adConfig.imageHeight = 100;
                adConfig.viewWidth = 600;
                adConfig.viewHeight = 90;
                // Reads container when the posted task runs, not when load is called, so attachTo
                // must have run by then.
                adConfig.setBannerContainer(container);
                adConfig.setBannerActivity(activity);
                ((MMAdBanner)tag).load(adConfig, new MMAdBanner.BannerAdListener(){

                    @Override
                    public void onBannerAdLoadError(MMAdError error)
                    {
                        listener.onAdError(adKey, error.errorCode, error.errorMessage);
                    }

                    @Override
                    public void onBannerAdLoaded(List<MMBannerAd> ads)
                    {
                        // A null or empty list fires no callback at all, so the page gets neither
                        // a loaded nor an error event.
                        if (ads != null && ads.size() > 0) {
                            // Frees the previous banner's view before replacing it. Without this,
                            // loading and showing twice would leave two views in the container
                            // (BridgeJobsTest.banner expects one).
                            if (bannerAd != null) bannerAd.destroy();
                            bannerAd = ads.get(0);
                            listener.onAdLoaded(adKey);
                        }
                    }
                });
            }
        });
    }

    // 显示
    @Override
    public void show() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                // show before a successful load does nothing and reports nothing.
                if (bannerAd != null) {
                    container.setVisibility(View.VISIBLE);
                    bannerAd.show(new MMBannerAd.AdBannerActionListener(){

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked(adKey);
                        }

                        @Override
                        public void onAdShow() {
                            listener.onAdOpened(adKey);
                        }

                        @Override
                        public void onAdDismissed() {
                            // Dismissal is always reported with true as the second argument.
                            listener.onAdClosed(adKey, true);
                        }

                        @Override
                        public void onAdRenderFail(int code, String message) {
                            listener.onAdError(adKey, code, message);
                        }
                    });
                }
            }
        });
    }

    // 隐藏
    @Override
    public void hide() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                // The loaded ad is kept, so a later show can display it again without reloading.
                container.setVisibility(View.GONE);
            }
        });
    }
}
