/*
 * Sets up the Xiaomi build of the game bridge: it passes appId as the review path, calls the
 * game-center SDK's onUserAgreed, then installs the login, payment and ad-factory helpers, the
 * last two being XiaomiAccountPay and XiaomiAdProvider.
 */
package app.ads.xiaomi;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import ads.wrapper.AirGameBridge;

public class XiaomiPlatform extends AirGameBridge {
    public XiaomiPlatform(AppCompatActivity a, WebView w, FrameLayout l, String host, String appId) {
        super(a, w, l, host, "xiaomi");
        
        super.setReviewPath(appId);
        
        MiCommplatform.getInstance().onUserAgreed(activity);
        
        setLoginListener(new XiaomiNativeAd(a, this));
        setPayListener(new XiaomiAccountPay(a, this));
        setAdFactory(new XiaomiAdProvider(a, w, l, appId));
    }
}
