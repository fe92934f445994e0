// Stand-in for the store's game-center SDK (served by no registry): a local account signs in and
// every payment answers unpaid, unless a test's own call sets another code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static MiCommplatform instance = null;

    // codes answered by miLogin and miUniPay; only tests change them
    public int loginCode = 0;
    public int payCode = -18003;
    private MiAccountInfo account = null;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginCode != 0) {
            listener.finishLoginProcess(loginCode, null);
            return;
        }
        if (account == null) {
            account = new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        }
        listener.finishLoginProcess(0, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        listener.finishPayProcess(payCode);
    }
}
