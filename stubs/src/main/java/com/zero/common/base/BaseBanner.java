/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zero.common.bean.TrackInfor;
import com.zero.ta.common.gif.ICustomGifView;

public abstract class BaseBanner<T extends View> extends BaseAd {

    public BaseBanner(Context context, String appKey, String placementId, TrackInfor trackInfor) {
        super(context, appKey, placementId, trackInfor);
    }

    public abstract T getBanner();

    public abstract void onBannerLoad();

    public abstract void onBannerShow(ICustomGifView customGifView);

    public abstract void onBannerDestroy();

    public void loadAd() {
        getBanner();
        onBannerLoad();
    }

    /** Puts the banner into the host's container; this host has no gif view to hand on. */
    public void show(ViewGroup container) {
        T banner = getBanner();
        if (banner != null && banner.getParent() == null) {
            container.addView(banner);
        }
        onBannerShow(null);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        onBannerDestroy();
    }
}
