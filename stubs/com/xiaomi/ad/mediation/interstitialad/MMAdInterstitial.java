// Stand-in for the store's ad mediation SDK (served by no registry): loads one interstitial, or fails with loadError when a test set one.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial {
    public static MMAdError loadError = null;

    public MMAdInterstitial(Context context, String slotId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        if (loadError != null) {
            listener.onInsertAdLoadError(loadError);
        } else {
            listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd()));
        }
    }

    public interface InsertAdListener {
        void onInsertAdLoadError(MMAdError error);

        void onInsertAdLoaded(List<MMInterstitialAd> ads);
    }
}
