/*
 * Wraps one Xiaomi interstitial slot, either a full-screen video ad or a regular insert ad, behind
 * the BannerAd load, show and release calls. The constructor splits the unit id into type and
 * slot, creates the matching SDK object, stores it as the tag and starts a load. Each later call
 * posts its work to the view's thread and returns at once if the tag is null. load keeps the
 * loaded ad in fullScreenAd or interstitialAd, show attaches listeners and displays it, release
 * destroys it, and SDK events are forwarded to the listener under adKey.
 */
package app.ads.xiaomi;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import ads.wrapper.AdsListener;
import ads.wrapper.BannerAd;

import java.util.List;

public class XiaomiInterstitialAd extends BannerAd {
    /**
     * Starts as "comm" but is replaced in the constructor by the text before the first ">".
     */
    public String interstitialType = COMM_TYPE;
    public static String COMM_TYPE = "comm";
    public static String VIDEO_TYPE = "video";
    /**
     * Filled by a successful load and cleared by release; show does nothing while the field for
     * the current type is null.
     */
    public MMInterstitialAd interstitialAd = null;
    public MMFullScreenInterstitialAd fullScreenAd = null;

    public XiaomiInterstitialAd(Activity a, View w, AdsListener b, String aid) {
        super(a, w, b, "interstitial", "xiaomi", aid);
        // aid has the form "<type>><slot id>"
        String[] pos = aid.split(">");
        interstitialType = pos[0];
        slotId = pos[1];
        // A type other than video or comm creates no SDK object and starts no load.
        if (interstitialType.equals(VIDEO_TYPE)) {
            MMAdFullScreenInterstitial ad = new MMAdFullScreenInterstitial(activity, slotId);
            ad.onCreate();
            // load checks the tag, so the tag is set before load is called.
            setTag(ad);
            load();
        } else if (interstitialType.equals(COMM_TYPE)) {
            MMAdInterstitial ad = new MMAdInterstitial(activity, slotId);
            ad.onCreate();
            setTag(ad);
            load();
        }
    }

    @Override
    public void release() {
        if (tag == null) return;
        // Only the loaded ad for the current type is destroyed; the SDK object held in the tag is
        // left in place.
        view.post(new Runnable() {
            public void run() {
                if (interstitialType.equals(VIDEO_TYPE)) {
                    if (fullScreenAd != null) {
                        fullScreenAd.onDestroy();
                        fullScreenAd = null;
                    }
                } else if (interstitialType.equals(COMM_TYPE)) {
                    if (interstitialAd != null) {
                        interstitialAd.onDestroy();
                        interstitialAd = null;
                    }
                }
            }
        });
    }

    @Override
    public void load() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                // A fresh config is built on each load, and the activity is attached to it before
                // either request is made.
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 1080;
                adConfig.imageHeight = 1920;
                adConfig.viewWidth = 450;
                adConfig.viewHeight = 300;
                adConfig.setInsertActivity(activity);

                if (interstitialType.equals(VIDEO_TYPE)) {
                    ((MMAdFullScreenInterstitial)tag).load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener(){

                        @Override
                        public void onFullScreenInterstitialAdLoadError(MMAdError p1)
                        {
                            listener.onAdError(adKey, p1.errorCode, p1.errorMessage);
                        }

                        @Override
                        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd p1)
                        {
                            // The result is stored before the null check, so a null ad clears any
                            // earlier one and no loaded event is sent.
                            fullScreenAd = p1;
                            if (fullScreenAd != null) {
                                listener.onAdLoaded(adKey);
                            }
                        }
                        
                    });
            
                } else if (interstitialType.equals(COMM_TYPE)) {
                    ((MMAdInterstitial)tag).load(adConfig, new MMAdInterstitial.InsertAdListener(){

                        @Override
                        public void onInsertAdLoadError(MMAdError p1)
                        {
                            listener.onAdError(adKey, p1.errorCode, p1.errorMessage);
                        
                        }

                        @Override
                        public void onInsertAdLoaded(List<MMInterstitialAd> p1)
                        {
                            if (p1 != null) {
                                // Only the first ad in the list is kept; an empty list makes
                                // get(0) throw IndexOutOfBoundsException.
                                interstitialAd = p1.get(0);
                                if (interstitialAd != null) {
                                    listener.onAdLoaded(adKey);
                                }
                            }
                        }
                        
                    });
            
                }
            }
        });
    }

    @Override
    public void show() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                if (interstitialType.equals(VIDEO_TYPE)) {
                    if (fullScreenAd != null) {
                        // Listeners are attached just before showAd, so each show replaces the
                        // callbacks from the previous one.
                        fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener(){

                            @Override
                            public void onAdClicked(MMFullScreenInterstitialAd p1) {
                                listener.onAdClicked(adKey);
                            }

                            @Override
                            public void onAdClosed(MMFullScreenInterstitialAd p1) {
                                listener.onAdClosed(adKey, true);
                            }

                            @Override
                            public void onAdRenderFail(MMFullScreenInterstitialAd p1, int p2, String p3) {
                                listener.onAdError(adKey, p2, p3);
                            }

                            @Override
                            public void onAdShown(MMFullScreenInterstitialAd p1) {
                                listener.onAdOpened(adKey);
                            }

                            // A completed video sends nothing; a skip is reported as a close with
                            // false, while a normal close reports true.
                            @Override
                            public void onAdVideoComplete(MMFullScreenInterstitialAd p1) {
                            }

                            @Override
                            public void onAdVideoSkipped(MMFullScreenInterstitialAd p1) {
                                listener.onAdClosed(adKey, false);
                            }
                        });
                        
                        fullScreenAd.showAd(activity);
                    }
                } else if (interstitialType.equals(COMM_TYPE)) {
                    // If no insert ad has loaded, show does nothing and sends no callback.
                    if (interstitialAd != null) {
                        interstitialAd.show(new MMInterstitialAd.AdInsertActionListener(){

                            @Override
                            public void onAdClicked()
                            {
                                listener.onAdClicked(adKey);
                            }

                            @Override
                            public void onAdDismissed()
                            {
                                listener.onAdClosed(adKey, true);
                            }

                            @Override
                            public void onAdRenderFail(int p1, String p2)
                            {
                                listener.onAdError(adKey, p1, p2);
                            }

                            @Override
                            public void onAdShow()
                            {
                                listener.onAdOpened(adKey);
                            }
                            
                        });
                    }
                }
            }
        });
    }
}
