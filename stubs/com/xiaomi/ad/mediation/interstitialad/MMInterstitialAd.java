// Stand-in for the store's ad mediation SDK (served by no registry): showing reports the ad shown, then dismissed.
package com.xiaomi.ad.mediation.interstitialad;

public class MMInterstitialAd {

    public void show(AdInsertActionListener listener) {
        listener.onAdShow();
        listener.onAdDismissed();
    }

    public void onDestroy() {
    }

    public interface AdInsertActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);

        void onAdShow();
    }
}
