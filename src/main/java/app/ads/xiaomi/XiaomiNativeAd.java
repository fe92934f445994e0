/*
 * Signs the player in to the game center account for the bridge, whatever the class name suggests.
 * login runs miLogin. Code 0 keeps the account info and reports its uid and session, and any other
 * code is reported as "code". isLogin only asks whether an account has been kept.
 */
package app.ads.xiaomi;

import androidx.appcompat.app.AppCompatActivity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import ads.wrapper.ConsentCallback;
import ads.wrapper.InterstitialHost;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiNativeAd extends InterstitialHost {
    public MiAccountInfo account = null;

    public XiaomiNativeAd(AppCompatActivity a, ConsentCallback l) {
        super("xiaomi", a, l);
    }

    // 是否已登录
    @Override
    public void isLogin() {
        callback.onIsLoginResult(account != null);
    }

    // 登录
    @Override
    public void login() {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                JSONObject data = new JSONObject();
                try {
                    // A failed login later on does not clear account, so isLogin stays true after
                    // one success.
                    if (code == 0) {
                        account = info;
                        data.put("uid", info.getUid());
                        data.put("session", info.getSessionId());
                    } else {
                        data.put("code", code);
                    }
                } catch (JSONException e) {
                }
                // The callback fires even if a put threw. In that case data holds only the keys
                // put before the error.
                callback.onLoginResult(code == 0, data);
            }
        });
    }
}
