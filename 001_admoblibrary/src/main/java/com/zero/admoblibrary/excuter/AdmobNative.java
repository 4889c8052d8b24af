/*
 * Requests a batch of AdMob unified native ads through an AdLoader. Each ad is turned into a
 * TAdNativeInfo by PlatformUtil, and any whose title or description is flagged sensitive is
 * dropped. Survivors collect in nativeInfos, and the batch goes to the request body's alliance
 * listener once the loader stops loading, or is released when no listener is attached. adLoader
 * also works as a liveness flag: destroyAd nulls it, and ads that arrive afterwards are destroyed.
 * Impression and click callbacks drive show and click reporting, and setChoicesPosition only takes
 * effect if called before loadAd.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.AutomatedLogUtil;
import com.zero.common.utils.SensitiveUtil;

import java.util.ArrayList;
import java.util.List;

public class AdmobNative extends BaseNative {

    private AdLoader adLoader;
    private int adCount = 1;
    private int defaultCount = 1;
    private List<TAdNativeInfo> nativeInfos = null;
    private int choicesPosition = 0;

    private int requestType = 2;

    public AdmobNative(Context context, String placementId, int adCount, int requestType, TrackInfor trackInfor) {
        super(context, placementId, requestType,trackInfor);
        // A count of zero or less falls back to one, so 0 gives 1 ad and 3 gives 3. The
        // requestType argument goes to the superclass; the field of the same name keeps its
        // initial 2 and is only logged.
        if (adCount <= 0){
            this.adCount = defaultCount;
        }else{
            this.adCount = adCount;
        }
        AdLogUtil.Log().d("AdmobNative","choicesPosition is " + this.choicesPosition + ", reqType is " + this.requestType);

    }

    @Override
    public void loadAd() {
        if (mContext != null && mContext.get() != null) {
            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId, "Native", "LoadAd");
            // Each load starts a fresh list that collects this batch's accepted ads.
            nativeInfos = new ArrayList<>();
            // The placement id is trimmed, so surrounding whitespace never reaches the loader.
            AdLoader.Builder builder = new AdLoader.Builder(mContext.get().getApplicationContext(), mPlacementId.trim());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                            if (adLoader != null) {// adLoader is null once the ad has been destroyed
                                // A null conversion adds nothing, but the batch-completion check
                                // below still runs for this callback.
                                TAdNativeInfo tAdNativeInfo = PlatformUtil.getTAdNativeInfo(unifiedNativeAd, mAdt,getTtl(),AdmobNative.this);
                                if (tAdNativeInfo != null) {

                                    // A flagged ad is destroyed and kept out of the batch. If 3
                                    // are requested and all 3 are flagged, the list is empty at
                                    // completion and SENSITIVE_ERROR is reported.
                                    if(SensitiveUtil.isSensitive(tAdNativeInfo.getTitle()) || SensitiveUtil.isSensitive(tAdNativeInfo.getDescription()))
                                    {
                                        unifiedNativeAd.destroy();
                                        AdLogUtil.Log().e("AdmobNative","admob ad include sensitive word: "+tAdNativeInfo.getTitle()+","+tAdNativeInfo.getDescription());

                                    }else{
                                        nativeInfos.add(tAdNativeInfo);
                                    }
                                }
                                // With several ads requested, ads arrive one per callback and the
                                // loader keeps loading until the last one, so the batch is
                                // delivered once on the final callback.
                                if (adLoader != null && !adLoader.isLoading()) {
                                    AdLogUtil.Log().d("AdmobNative","admob ad load finish");
                                    isLoaded = true;
                                    if (nativeInfos.size() > 0) {
                                        allianceLoad(System.currentTimeMillis() - startTime, defultCode, defultMsg);
                                        if (mAdRequestBody != null
                                                && mAdRequestBody.getAllianceListener() != null) {
                                            mAdRequestBody.getAllianceListener().onAllianceLoad(nativeInfos);
                                            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId, "Native", "Loaded");
                                        } else {
                                            // With no listener to receive the batch, its infos are
                                            // released so their ads are not held.
                                            releaseNativeInfos();
                                        }


                                    } else {
                                        // An empty batch without a load error is reported as
                                        // SENSITIVE_ERROR, which also covers ads whose conversion
                                        // returned null.
                                        allianceLoad(System.currentTimeMillis() - startTime, TAdErrorCode.SENSITIVE_ERROR.getErrorCode(), TAdErrorCode.SENSITIVE_ERROR.getErrorMessage());
                                        if (mAdRequestBody != null
                                                && mAdRequestBody.getAllianceListener() != null) {
                                            mAdRequestBody.getAllianceListener().onAllianceError(TAdErrorCode.SENSITIVE_ERROR);
                                        }
                                    }
                                }
                            } else {
                                if (unifiedNativeAd != null) {
                                    unifiedNativeAd.destroy();
                                }
                                AdLogUtil.Log().e("AdmobNative","admob adLoader is null");

                            }
                        }
                    });


            // Click and impression reporting hang on this listener. The options return image URLs
            // only when a request body exists and asks for them. choicesPosition 4 becomes
            // ADCHOICES_TOP_LEFT, and every other value, including the default 0, is passed
            // through unchanged.
            adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    AdLogUtil.Log().d("AdmobNative","admob ad load failed, error code is " + errorCode);
                    // When ads arrived before a failure, they are delivered as a success. Only an
                    // empty batch with a listener present records the error code through
                    // allianceLoad and onAllianceError.
                    if (adLoader != null && !adLoader.isLoading()) {
                        isLoaded = true;
                        if (!nativeInfos.isEmpty()) {
                            if (mAdRequestBody != null
                                    && mAdRequestBody.getAllianceListener() != null) {
                                mAdRequestBody.getAllianceListener().onAllianceLoad(nativeInfos);
                            } else {
                                releaseNativeInfos();
                            }
                        } else if (mAdRequestBody != null
                                && mAdRequestBody.getAllianceListener() != null) {
                            allianceLoad(System.currentTimeMillis() - startTime, errorCode, defultMsg);
                            mAdRequestBody.getAllianceListener().onAllianceError(new TAdErrorCode(errorCode, ""));
                        }
                    } else {
                        // While other ads of the batch are still pending, a failure is just
                        // logged, and the final outcome comes from a later callback.
                        AdLogUtil.Log().d("AdmobNative","admob adLoader isLoading");
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLogUtil.Log().d("AdmobNative","adMob ad clicked");
                    AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId, "Native", "Click");
                    allianceOnclick();
                    if (mAdRequestBody != null
                            && mAdRequestBody.getAllianceListener() != null) {
                        mAdRequestBody.getAllianceListener().onClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().d("AdmobNative","admob ad impression");
                    super.onAdImpression();
                    allianceShow();
                    AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId, "Native", "Impression");
                    if (mAdRequestBody != null
                            && mAdRequestBody.getAllianceListener() != null) {
                        mAdRequestBody.getAllianceListener().onShow();
                    }

                }
            }).withNativeAdOptions(new NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(mAdRequestBody != null && mAdRequestBody.isUrlForImage())
                    .setAdChoicesPlacement(choicesPosition != 4 ? choicesPosition : NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()).build();
            if (adLoader != null && !adLoader.isLoading()) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // Every id in PlatformUtil.deviceIds is marked as a test device; an empty list
                // gives a plain request.
                if (PlatformUtil.deviceIds.size() > 0) {
                    for (String id : PlatformUtil.deviceIds) {
                        requestBuilder.addTestDevice(id);
                    }
                }

                AdRequest adRequest = requestBuilder.build();
                // adCount sets how many ads the loader asks for in this single request.
                adLoader.loadAds(adRequest, adCount);
                startTime = System.currentTimeMillis();
                allianceStart();
                AdLogUtil.Log().d("AdmobNative","admob start load ad, ad count is " + adCount);
            }
        }
    }

    /**
     * Calls release on each collected info and empties the list; a null or empty list is a no-op,
     * and the list object itself is kept.
     */
    private void releaseNativeInfos() {
        if (nativeInfos != null && nativeInfos.size() > 0) {
            for (TAdNativeInfo nativeInfo : nativeInfos) {
                nativeInfo.release();
            }
            nativeInfos.clear();
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Nulling the loader makes callbacks still in flight destroy their ads instead of adding
        // them, and makes the failure callback skip delivery.
        adLoader = null;
        releaseNativeInfos();
        AdLogUtil.Log().d("AdmobNative","destroy");
    }


    @Override
    public void registerViewForInteraction(ViewGroup rootView, List<View> listView, TAdNativeInfo nativeInfo) {
        AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId, "Native", "Show");
    }

    @Override
    public void unregisterView(@NonNull TAdNativeInfo nativeInfo) {
    }

    /**
     * Read only when loadAd builds its native ad options, so it must be set before loadAd to take
     * effect.
     */
    public void setChoicesPosition(int choicesPosition) {
        this.choicesPosition = choicesPosition;
    }
}
