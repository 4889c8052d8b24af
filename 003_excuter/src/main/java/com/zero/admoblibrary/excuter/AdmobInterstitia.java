/*
 * Adapts an AdMob InterstitialAd to the BaseInterstitial lifecycle. initInterstitial creates the
 * ad for the placement and forwards its listener events to the base class callbacks;
 * onInterstitialStartLoad then requests an ad, isLoaded reports readiness and onInterstitialShow
 * displays it. initInterstitial has to run before onInterstitialStartLoad, because the load method
 * uses interstitialAd without checking it for null. destroyAd detaches the listener and drops the
 * reference.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;

public class AdmobInterstitia extends BaseInterstitial {
    public InterstitialAd interstitialAd;


    /**
     * Delegates with a null TrackInfor.
     */
    public AdmobInterstitia(Context context, String appId, String placementId) {
        this(context, appId, placementId, null);

    }

    public AdmobInterstitia(Context context, String appId, String placementId, TrackInfor trackInfor) {
        super(context, appId, placementId, trackInfor);
        AdLogUtil.Log().d("AdmobInterstitia", "placemen id:=" + mPlacementId);
    }

    @Override
    public void onInterstitialStartLoad() {
        // A new request is made only when none is in flight and no ad is already waiting, so
        // repeated calls don't restart loading; throwables from the request are printed and
        // dropped.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            try {
                interstitialAd.loadAd(PlatformUtil.createAdRequest());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AdLogUtil.Log().d("AdmobInterstitia", "admob interstitialAd load" + " mPlacementId:" + mPlacementId);
    }


    @Override
    public void initInterstitial() {
        // If the context is gone, interstitialAd stays null.
        if (mContext != null && mContext.get() != null) {
            interstitialAd = new InterstitialAd(mContext.get().getApplicationContext());
            interstitialAd.setAdUnitId(mPlacementId);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdLogUtil.Log().d("AdmobInterstitia", "Interstitial close");
                    AdmobInterstitia.this.adClosed();

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The AdMob error code is passed on with an empty message.
                    AdmobInterstitia.this.adFailedToLoad(new TAdErrorCode(errorCode, ""));
                }

                @Override
                public void onAdLeftApplication() {
                    // Leaving the application is reported as a click; onAdClicked below only calls
                    // super.
                    AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is click");
                    AdmobInterstitia.this.adClicked();
                }

                @Override
                public void onAdLoaded() {
                    AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is Loaded");
                    adLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }

    @Override
    public void onInterstitialShow() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean isLoaded() {
        // False before initInterstitial has created the ad and after destroyAd.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void destroyAd() {
        // Base teardown runs first; afterwards isLoaded returns false and onInterstitialShow does
        // nothing.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
            interstitialAd = null;
            AdLogUtil.Log().d("AdmobInterstitia", "destroy");
        }
    }

}
