/*
 * Bridges the game's purchase requests to the Xiaomi game-center SDK: payItem first runs a Xiaomi
 * login, and only a login result of 0 leads to building a one-unit order and starting payment.
 * Every outcome goes back through the inherited listener's onPayResult with the item id, a success
 * flag and a short message. The ready and initialized flags gate payItem; the constructor sets
 * both through markReady, so payItem reaches the login step from the first call.
 */
package app.ads.xiaomi;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import ads.wrapper.SdkBridge;
import ads.wrapper.StatusCallback;

import java.util.UUID;

import org.json.JSONObject;

public class XiaomiAccountPay extends SdkBridge {
    /**
     * Checked by payItem and set only by markReady.
     */
    public boolean ready = false;
    public boolean initialized = false;

    public XiaomiAccountPay(Activity a, StatusCallback l) {
        super("xiaomi", a, l);
        ready = false;
        initialized = false;
        markReady();
    }

    /**
     * Accepts and ignores the registration config; nothing here depends on it.
     */
    @Override
    public void register(JSONObject obj) {
    }
    
    public final void markReady() {
        initialized = true;
        ready = true;
    }

    /**
     * Builds the order passed to miUniPay from the caller's order id, the game's item id as
     * product code, and a fixed count of 1.
     */
    public final MiBuyInfo createBuyInfo(String openOrderId, String productCode) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // 每个订单支付结果回调的标识，用CP的Orderid位标识，可以参考。
        miBuyInfo.setCpOrderId(openOrderId);
        miBuyInfo.setProductCode(productCode);
        miBuyInfo.setCount(1);
        return miBuyInfo;
    }
    
    @Override
    public void payItem(String itemId, String itemType) {
        // When not ready, this call still fails, but markReady runs if initialization never
        // happened, so a later call can go through.
        if (!ready) {
            if (!initialized) {
                markReady();
            }
            listener.onPayResult(itemId, false, "fail: env not ready");
            return;
        }

        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener(){
                @Override
                public void finishLoginProcess(int code, MiAccountInfo account)
                {
                    switch (code) {
                        case 0:
                        // Each purchase gets a fresh order id: a random UUID with its dashes
                        // removed, leaving 32 hex characters.
                        String openOrderId = UUID.randomUUID().toString().replaceAll("-", "");
                        MiBuyInfo miBuyInfo = createBuyInfo(openOrderId, itemId);
                        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
                                @Override
                                public void finishPayProcess(int code) {
                                    switch (code) {
                                        case 0:
                                            listener.onPayResult(itemId, true, "succ");
                                            break;
                                        // -18005 is reported as success just like 0, while -18006
                                        // sends no result, so the caller gets no callback for that
                                        // case.
                                        case -18004:
                                            listener.onPayResult(itemId, false, "fail: user cancel");
                                            break;
                                        case -18003:
                                            listener.onPayResult(itemId, false, "fail: pay");
                                            break;
                                        case -18005:
                                            listener.onPayResult(itemId, true, "succ");
                                            break;
                                        case -18006:
                                            break;
                                        default:
                                            listener.onPayResult(itemId, false, "fail: pay");
                                            break;
                                    }
                                }
                            });
                        break;
                        // At the login stage -12 is reported as a user cancel and any other
                        // nonzero code as a login failure; payment is not attempted.
                        case -12:
                            listener.onPayResult(itemId, false, "fail: user cancel");
                            break;
                        default:
                            listener.onPayResult(itemId, false, "fail: login");
                            break;
                    }
                }
                
            });
    }

}
