/*
 * Adapts an AdMob interstitial to BaseInterstitial. initInterstitial builds the load callback,
 * onInterstitialStartLoad requests an ad with it, and onInterstitialShow displays the result. On
 * success the callback stores the ad and attaches full-screen callbacks. The interstitialAd field
 * is the loaded state that isLoaded reads. It is set on a successful load and cleared on
 * dismissal, show failure, load failure or destroy, so each loaded ad is shown at most once.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;

public class AdmobInterstitia extends BaseInterstitial {

    public InterstitialAd interstitialAd;
    /**
     * Built by initInterstitial; while it is null, start-load calls do nothing.
     */
    public InterstitialAdLoadCallback loadCallback;

    public AdmobInterstitia(Context context, String appkey, String placementId) {
        this(context,appkey,placementId,null);
    }
    public AdmobInterstitia(Context context, String appkey, String placementId, TrackInfor trackInfor) {
        super(context, appkey, placementId,trackInfor);
        AdLogUtil.Log().d("AdmobInterstitia", "placemen id:=" + mPlacementId);
    }

    @Override
    public void destroyAd() {
        // Dropping both references makes isLoaded false and turns later start-load calls into
        // no-ops until initInterstitial runs again.
        super.destroyAd();
        if (null!=interstitialAd){
            interstitialAd=null;
            AdLogUtil.Log().d("AdmobInterstitia","destroy");

        }
        if (null!=loadCallback){
            loadCallback=null;
        }
    }

    @Override
    public void onInterstitialStartLoad() {
            // Does nothing but log unless initInterstitial has built the callback; any exception
            // from the request, including one from a released context, is reported as an
            // internal-error load failure.
            if (loadCallback != null) {
                try {
                    InterstitialAd.load(mContext.get().getApplicationContext(), mPlacementId, PlatformUtil.getAdRequest(), loadCallback);
                } catch (Throwable t) {
                    t.printStackTrace();
                    adFailedToLoad(new TAdErrorCode(AdRequest.ERROR_CODE_INTERNAL_ERROR, t.getMessage()));
                }
            }
        AdLogUtil.Log().d("AdmobInterstitia", "admob interstitialAd load mPlacementId:" + mPlacementId);
    }

    @Override
    public void setBidInfo(String bidInfo) {

    }

    @Override
    public void initInterstitial() {
        // With no live context no callback is created, so later loads are skipped.
        if (mContext == null || mContext.get() == null) return;
        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is Loaded");
                // The ad is stored before adLoaded is reported, so listeners that check isLoaded
                // see true.
                AdmobInterstitia.this.interstitialAd = interstitialAd;
                adLoaded();
                AdmobInterstitia.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A show failure clears the ad and is reported through the load-failure
                        // event with the SDK's code and message.
                        AdmobInterstitia.this.interstitialAd = null;
                        adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdShowedFullScreenContent");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // After dismissal the ad is cleared, so a new load is needed before the
                        // next show.
                        AdmobInterstitia.this.interstitialAd = null;
                        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is adClosed");
                        adClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdImpression");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdmobInterstitia.this.interstitialAd = null;
                AdLogUtil.Log().e("AdmobInterstitia", "ad load failed, error :" + loadAdError.toString());
                adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }
        };
    }

    @Override
    public void onInterstitialShow() {
        // Showing needs an Activity; when the stored context is anything else, such as an
        // application context, the call does nothing.
        if ((interstitialAd != null) && (mContext.get() instanceof Activity)) {
            interstitialAd.show((Activity) mContext.get());
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }
}
