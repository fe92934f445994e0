/*
 * Creates Xiaomi ad objects for the shared ad wrapper and adjusts banner placement to this
 * device's screen. The constructor starts the Xiaomi mediation SDK with debug and staging off,
 * then reads the display's visible height, its real height and the status bar height. The create
 * methods hand any network named "xiaomi" to the local interstitial, banner or reward classes and
 * pass every other network to the superclass. moveBanner uses the stored heights to rescale y
 * before the superclass moves the banner.
 */
package app.ads.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import ads.wrapper.AdLoader;
import ads.wrapper.AdsListener;
import ads.wrapper.BannerAd;

public class XiaomiAdProvider extends AdLoader {
    public String appId = "";
    /**
     * The height defaults of 1 and 0 keep moveBanner from dividing by zero and leave y unchanged
     * when the WindowManager is unavailable.
     */
    public int screenHeight = 1;   // excluding soft key height
    public int realScreenHeight = 1; // including soft key height
    public int statusBarHeight = 0;

    public XiaomiAdProvider(Activity a, View v, FrameLayout l, String appId) {
        super(a, v, l);
        this.appId = appId;
        
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
            .setDebug(false)
            .setStaging(false)
            .build();
        
        // The init result is only logged; the constructor goes on without waiting for it, and ad
        // creation never checks it.
        MiMoNewSdk.init(activity, appId, "Game", config, new IMediationConfigInitListener() {
                @Override
                public void onSuccess() {
                    MLog.d("ADS", "mediation config init success");
                }
                
                @Override
                public void onFailed(int code) {
                    MLog.d("ADS", "mediation config init failed");
                }
            });
            
        WindowManager w = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        if (w != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            w.getDefaultDisplay().getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
            DisplayMetrics realMetrics = new DisplayMetrics();
            w.getDefaultDisplay().getRealMetrics(realMetrics);
            realScreenHeight = realMetrics.heightPixels;
            android.content.res.Resources resources = activity.getResources();
            // An identifier of 0 means the resource was not found, and statusBarHeight then stays
            // 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }

            Log.d("【AdsEnv】", "DMSize:(" + outMetrics.widthPixels + "," + outMetrics.heightPixels + ") den:" + outMetrics.density);
            Log.d("【AdsEnv】", "DMRSize:(" + realMetrics.widthPixels + "," + realMetrics.heightPixels + ") den:" + realMetrics.density);
            Log.d("【AdsEnv】", "StatusBarH:" + statusBarHeight);
        }
    }

    @Override
    public BannerAd createInterstitialAd(Activity activity, View view, AdsListener listener, String network, String unitId) {
        // network must not be null, since equals is called on it here and in the other create and
        // report methods.
        if (network.equals("xiaomi")) {
            return new XiaomiInterstitialAd(activity, view, listener, unitId);
        } else {
            return super.createInterstitialAd(activity, view, listener, network, unitId);
        }
    }
    
    @Override
    public BannerAd createBannerAd(Activity activity, View view, AdsListener listener, String network, String unitId, int x, int y, int width, int height) {
        if (network.equals("xiaomi")) {
            return new XiaomiBannerAd(activity, view, listener, unitId, x, y, width, height);
        } else {
            return super.createBannerAd(activity, view, listener, network, unitId, x, y, width, height);
        }
    }

    @Override
    public void reportNetwork(String network) {
        // A Xiaomi network is not passed to the superclass; only other networks are reported.
        if (network.equals("xiaomi")) {
            return;
        } else {
            super.reportNetwork(network);
        }
    }
    
    /**
     * Example: with screenHeight 2160, realScreenHeight 2340 and statusBarHeight 80, y = 1080
     * becomes 1080 * 2260 / 2160 = 1130; multiplying before dividing keeps integer precision.
     */
    @Override
    public boolean moveBanner(BannerAd banner, int x, int y) {
        // scale y from the visible screen height to the real height minus the status bar
        return super.moveBanner(banner, x, (y * (realScreenHeight - statusBarHeight) / screenHeight));
    }
    
    @Override
    public BannerAd createRewardAd(Activity activity, View view, AdsListener listener, String network, String unitId) {
        if (network.equals("xiaomi")) {
            return new XiaomiRewardVideoAd(activity, view, listener, unitId);
        } else {
            return super.createRewardAd(activity, view, listener, network, unitId);
        }
    }
}
