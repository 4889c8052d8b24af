/*
 * Tells the shared ad framework that the AdMob adapter is present and which classes handle its
 * native, interstitial and banner ads and native view holders. It offers no splash class, and its
 * init and check steps do nothing.
 */
package com.zero.admoblibrary.check;

import android.content.Context;

import com.zero.admoblibrary.excuter.AdmobBanner;
import com.zero.admoblibrary.excuter.AdmobInterstitia;
import com.zero.admoblibrary.excuter.AdmobNative;
import com.zero.admoblibrary.holder.NativeAdViewHolder;
import com.zero.common.base.BaseBanner;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.base.BaseNative;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.base.BaseSplash;
import com.zero.common.interfacz.IBaseAdSummary;

public class ExistsCheck implements IBaseAdSummary {

    @Override
    public void init(Context context) {
    }

    @Override
    public void check() {
    }

    @Override
    public boolean checkExist() {
        // Always reports true; no runtime probe of the ad SDK is made.
        return true;
    }

    @Override
    public Class<? extends BaseNative> getNativeClass() {
        return AdmobNative.class;
    }

    @Override
    public Class<? extends BaseInterstitial> getInterClass() {
        return AdmobInterstitia.class;
    }

    @Override
    public Class<? extends BaseBanner> getBannerClass() {
        return AdmobBanner.class;
    }

    @Override
    public Class<? extends BaseSplash> getSplashClass() {
        // Returns null because this adapter supplies no splash implementation, unlike the other
        // format getters.
        return null;
    }

    @Override
    public Class<? extends BaseNativeViewHolder> getNativeViewHolderClass() {
        return NativeAdViewHolder.class;
    }
}
