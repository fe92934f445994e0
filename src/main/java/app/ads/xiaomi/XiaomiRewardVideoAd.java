/*
 * Wraps one Xiaomi reward video slot behind the BannerAd load, show and release calls and reports,
 * when the ad closes, whether the player earned the reward. The constructor creates the SDK object
 * from the unit id and stores it as the tag but, unlike the interstitial, does not start loading.
 * load posts a request to the view's thread and keeps the loaded ad in rewardAd; show attaches
 * listeners and plays it. The rewarded flag carries reward and completion events through to the
 * close callback.
 */
package app.ads.xiaomi;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import ads.wrapper.AdsListener;
import ads.wrapper.BannerAd;

public class XiaomiRewardVideoAd extends BannerAd {
    /**
     * Reset to false by each load and set true by a reward or a completed video; read when the ad
     * closes or is skipped.
     */
    public boolean rewarded = false;
    public MMRewardVideoAd rewardAd = null;

    public XiaomiRewardVideoAd(Activity a, View w, AdsListener b, String aid) {
        super(a, w, b, "reward", "xiaomi", aid);
        rewarded = false;
        // The whole unit id is the slot id; there is no type prefix as in the interstitial.
        MMAdRewardVideo ad = new MMAdRewardVideo(activity, aid);
        ad.onCreate();
        setTag(ad);
    }

    @Override
    public void release() {
        if (tag == null) return;
        // The posted task is empty, so release destroys nothing and keeps rewardAd.
        view.post(new Runnable() {
            public void run() {
            }
        });
    }

    @Override
    public void load() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 1080;
                adConfig.imageHeight = 1920;
                adConfig.viewWidth = 1080;
                adConfig.viewHeight = 1920;
                adConfig.rewardCount = 1;
                adConfig.rewardName = "item";
                adConfig.userId = "";
                adConfig.setRewardVideoActivity(activity);
                // Cleared here so that a reward from an earlier showing cannot carry over into
                // this ad's close result.
                rewarded = false;
                ((MMAdRewardVideo)tag).load(adConfig, new MMAdRewardVideo.RewardVideoAdListener(){

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError p1)
                    {
                        listener.onAdError(adKey, p1.errorCode, p1.errorMessage);
                    }

                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd p1)
                    {
                        // Unlike the interstitial, loaded is reported even if the SDK passes a
                        // null ad, in which case show does nothing.
                        rewardAd = p1;
                        listener.onAdLoaded(adKey);
                    }
                    
                });
            }
        });
    }

    @Override
    public void show() {
        if (tag == null) return;
        view.post(new Runnable() {
            public void run() {
                // Without a loaded ad, show does nothing and sends no callback.
                if (rewardAd != null) {
                    rewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener(){

                        @Override
                        public void onAdClicked(MMRewardVideoAd p1) {
                            listener.onAdClicked(adKey);
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd p1) {
                            listener.onAdClosed(adKey, rewarded);
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd p1, MMAdError p2) {
                            listener.onAdError(adKey, p2.errorCode, p2.errorMessage);
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd p1, MMAdReward p2) {
                            rewarded = true;
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd p1) {
                            listener.onAdOpened(adKey);
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd p1) {
                            rewarded = true;
                        }

                        // A skip reports a close with the current flag, so a reward or completion
                        // already received before the skip still counts.
                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd p1) {
                            listener.onAdClosed(adKey, rewarded);
                        }
                    });
                    
                    rewardAd.showAd(activity);
                }
            }
        });
    }
}
