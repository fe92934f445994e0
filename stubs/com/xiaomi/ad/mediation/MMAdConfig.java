// Stand-in for the store's ad mediation SDK (served by no registry): what an ad request asks for.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink = false;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int rewardCount = 0;
    public String rewardName = "";
    public String userId = "";
    public Activity activity = null;
    public ViewGroup bannerContainer = null;

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerContainer(ViewGroup container) {
        this.bannerContainer = container;
    }
}
