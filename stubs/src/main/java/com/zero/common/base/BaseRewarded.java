/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;

import com.zero.common.bean.TrackInfor;

public abstract class BaseRewarded extends BaseAd {

    public BaseRewarded(Context context, String appKey, String placementId, TrackInfor trackInfor) {
        super(context, appKey, placementId, trackInfor);
    }

    public abstract void initRewardedVideo();

    public abstract void onRewardedVideoStartLoad();

    public abstract void onRewardedVideoShow();

    public void loadAd() {
        initRewardedVideo();
        onRewardedVideoStartLoad();
    }

    public void show() {
        onRewardedVideoShow();
    }

    public void adRewarded() {
        if (getAllianceListener() != null) {
            getAllianceListener().onRewarded();
        }
    }
}
