/*
 * Loads and shows AdMob full-screen interstitials through the shared BaseInterstitial contract.
 * Each loadAd builds a new InterstitialAd on the application context, attaches a listener and
 * sends one request. Load, failure, click and close callbacks go to the inherited alliance
 * reporting hooks and to the request body's alliance listener. show displays the ad only once the
 * SDK reports it ready, and destroyAd detaches the listener and drops the ad.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.AutomatedLogUtil;

public class AdmobInterstitia extends BaseInterstitial {

    private InterstitialAd interstitialAd;

    /**
     * Creates an interstitial with no TrackInfor by delegating to the three-argument constructor.
     */
    public AdmobInterstitia(Context context, String placementId) {
        this(context, placementId, null);
    }

    public AdmobInterstitia(Context context, String placementId, TrackInfor trackInfor) {
        super(context, placementId, trackInfor);
        AdLogUtil.Log().d("AdmobInterstitia","placemen id:="+mPlacementId);
    }

    @Override
    public void loadAd() {
                // When the context reference is null or cleared, nothing is requested and no
                // listener callback follows.
                if(mContext != null && mContext.get() != null) {
                    AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Interstitia", "LoadAd");
                    // A new InterstitialAd replaces any earlier one on each call, and the earlier
                    // one keeps no listener from this class.
                    interstitialAd = new InterstitialAd(mContext.get().getApplicationContext());
                    interstitialAd.setAdUnitId(mPlacementId);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdLogUtil.Log().d("AdmobInterstitia","Interstitial close");
                            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Interstitia", "Closed");
                            if(mAdRequestBody != null
                                    && mAdRequestBody.getAllianceListener() != null) {
                                mAdRequestBody.getAllianceListener().onClosed();
                            }
                        }



                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // The inherited flag records that a result arrived, even a failure;
                            // isLoaded() below ignores it and asks the SDK instead.
                            isLoaded = true;
                            AdLogUtil.Log().e("AdmobInterstitia","Interstitial is error, error code is " + i);
                            allianceLoad(System.currentTimeMillis() - startTime, i, defultMsg);
                            if(mAdRequestBody != null
                                    && mAdRequestBody.getAllianceListener() != null) {
                                mAdRequestBody.getAllianceListener().onAllianceError(new TAdErrorCode(i,""));
                            }
                        }

                        @Override
                        public void onAdLeftApplication() {

                            AdLogUtil.Log().d("AdmobInterstitia","Interstitial is click");
                            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Interstitia", "Click");
                            allianceOnclick();
                            if(mAdRequestBody != null
                                    && mAdRequestBody.getAllianceListener() != null) {
                                mAdRequestBody.getAllianceListener().onClicked();
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            AdLogUtil.Log().d("AdmobInterstitia","Interstitial is Loaded");
                            isLoaded = true;
                            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Interstitia", "Loaded");
                            allianceLoad(System.currentTimeMillis() - startTime, defultCode, defultMsg);
                            if(mAdRequestBody != null
                                    && mAdRequestBody.getAllianceListener() != null) {
                                mAdRequestBody.getAllianceListener().onAllianceLoad();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Interstitia", "Impression");
                        }
                    });
                    AdLogUtil.Log().d("AdmobInterstitia","adMob Interstitial ad start load, placement id is:="+ mPlacementId);
                    // The request is only sent while the new ad is neither loading nor loaded.
                    // startTime and allianceStart follow it, so elapsed time is measured from the
                    // request.
                    if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                        startTime = System.currentTimeMillis();
                        allianceStart();
                    }
                }
    }

    @Override
    public void show() {
        // Exceptions from the SDK's show call are caught and only logged. Because allianceShow and
        // onShow come after show() in the try block, a failed show is not reported as shown.
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                allianceShow();
                AdLogUtil.Log().d("AdmobInterstitia","adMob Interstitial ad show");
                AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Interstitia", "Show");
                if(mAdRequestBody != null
                        && mAdRequestBody.getAllianceListener() != null) {
                    mAdRequestBody.getAllianceListener().onShow();
                }
            } else {
                AdLogUtil.Log().e("AdmobInterstitia","adMob Interstitial is not ready");
            }
        }catch (Exception e){
            AdLogUtil.Log().e("AdmobInterstitia","adMob Interstitial show exception");
        }
    }

    @Override
    public boolean isLoaded() {
        // Readiness comes from the SDK, not the inherited flag, so this is false after a failed
        // load, after the ad was shown and consumed, or after destroyAd.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Dropping the listener stops late callbacks from reaching the alliance listener, and
        // nulling the reference makes isLoaded() false and show a no-op.
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
            interstitialAd = null;
            AdLogUtil.Log().d("AdmobInterstitia","destroy");

        }
    }
}
