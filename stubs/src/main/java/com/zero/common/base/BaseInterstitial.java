/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;

import com.zero.common.bean.TrackInfor;

public abstract class BaseInterstitial extends BaseAd {

    public BaseInterstitial(Context context, String appKey, String placementId, TrackInfor trackInfor) {
        super(context, appKey, placementId, trackInfor);
    }

    public abstract void initInterstitial();

    public abstract void onInterstitialStartLoad();

    public abstract void onInterstitialShow();

    public abstract boolean isLoaded();

    public void loadAd() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    public void show() {
        onInterstitialShow();
    }
}
