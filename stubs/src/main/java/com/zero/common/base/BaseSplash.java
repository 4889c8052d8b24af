/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zero.common.bean.TrackInfor;
import com.zero.common.interfacz.OnSkipListener;
import com.zero.ta.common.gif.ICustomGifView;

public abstract class BaseSplash extends BaseAd {

    private View mSplashView;

    public BaseSplash(Context context, String appKey, String placementId, TrackInfor trackInfor) {
        super(context, appKey, placementId, trackInfor);
    }

    public abstract View getSplash();

    public abstract void onSplashStartLoad();

    public abstract void onSplashShow(ICustomGifView customGifView);

    public abstract void setOnSkipListener(OnSkipListener listener);

    public abstract String getImageUrl();

    public void loadAd() {
        mSplashView = getSplash();
        onSplashStartLoad();
    }

    /** Puts the splash view into the host's container; this host has no gif view to hand on. */
    public void show(ViewGroup container) {
        if (mSplashView != null && mSplashView.getParent() == null) {
            container.addView(mSplashView);
        }
        onSplashShow(null);
    }
}
