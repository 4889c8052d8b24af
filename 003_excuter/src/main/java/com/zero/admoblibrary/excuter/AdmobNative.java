/*
 * Loads AdMob unified native ads for BaseNative. The constructor clamps the ad count and starts a
 * background thread that creates the AdLoader.Builder. initNative attaches the per-ad and event
 * listeners and builds adLoader, and onNativeAdStartLoad posts the request to
 * PlatformUtil.handler. Each delivered ad becomes a TAdNativeInfo, is filtered and, if it passes,
 * is added to mNatives; once the loader stops loading, the collected list is reported through
 * adLoaded, or a failure if it is empty. destroyAd drops the loader, after which any late ad is
 * destroyed.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.AdUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdmobNative extends BaseNative {
    public AdLoader adLoader;
    /**
     * Count used when the caller asks for zero or fewer ads.
     */
    public int defaultAdNumber = 1;
    public AdLoader.Builder builder = null;
    public Thread initThread;
    /**
     * Passed to setAdChoicesPlacement when initNative builds the loader.
     */
    public int choicesPosition = 0;
    public int reqType = 2;

    public AdmobNative(Context context, String appId, String placementId, int adNumber, int adt, TrackInfor trackInfor) {
        super(context, appId, placementId, adt, trackInfor);
        // For example adNumber 0 or -2 gives 1, and adNumber 3 stays 3.
        if (adNumber <= 0) {
            this.mAdNumber = defaultAdNumber;
        } else {
            this.mAdNumber = adNumber;
        }
        // Builder creation starts asynchronously here, so it may not have finished when initNative
        // runs.
        initBuilder();
        AdLogUtil.Log().d("AdmobNative", "choicesPosition is " + choicesPosition + ", reqType is " + reqType);
    }

    @Override
    public void onNativeAdStartLoad() {
        // No request is made before initNative has built the loader, after destroyAd, or while a
        // batch is still loading.
        if (adLoader != null && !adLoader.isLoading()) {
            // The request runs on PlatformUtil.handler, not the calling thread, and any throwable
            // from it is silently ignored.
            post(PlatformUtil.handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        // One call asks for up to mAdNumber ads; the loader keeps reporting
                        // isLoading until the last one is delivered.
                        adLoader.loadAds(PlatformUtil.createAdRequest(), mAdNumber);
                    } catch (Throwable e) {
                    }
                    AdLogUtil.Log().d("AdmobNative", "admob native load" + " mPlacementId:" + mPlacementId + " num:" + mAdNumber);
                }
            });
        }
    }

    @Override
    public void initNative() {
        AdLogUtil.Log().d("AdmobNative", "start initNative");
        // The builder is still null if the background thread has not finished or found no context;
        // the load then fails at once with code 12001.
        if (builder == null) {
            adFailedToLoad(new TAdErrorCode(12001, "adMob loader builder failed"));
            return;
        }
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // A null loader means destroyAd has run, so the ad is destroyed instead of being
                // kept.
                if (adLoader != null) {
                    TAdNativeInfo tAdNativeInfo = PlatformUtil.createNativeInfo(nativeAd, mAdt, getTtl(), AdmobNative.this);
                    // A nonzero filter code rejects the ad: it is released and not added to
                    // mNatives.
                    int filterCode = AdmobNative.this.filter(tAdNativeInfo);
                    if (filterCode != 0) {
                        AdUtil.release(tAdNativeInfo);
                    } else {
                        mNatives.add(tAdNativeInfo);
                    }
                    // Ads arrive one per callback, and only the last one sees isLoading false, so
                    // the batch is reported once. For example, with mAdNumber 3, two passing ads
                    // and one rejected ad, adLoaded gets two; if all are rejected, the failure
                    // carries the last ad's filter code.
                    if (adLoader != null && !adLoader.isLoading()) {
                        AdLogUtil.Log().d("AdmobNative", " ad load finish");
                        if (mNatives.size() > 0) {
                            adLoaded(mNatives);
                        } else {
                            adFailedToLoad(new TAdErrorCode(filterCode, "adMob load failed filter"));
                            AdLogUtil.Log().e("AdmobNative", "ad not pass sensitive check or no icon or image filter:" + filterCode);
                        }
                    }
                } else {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    AdLogUtil.Log().e("AdmobNative", "adLoader is null");
                }
            }
        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLogUtil.Log().d("AdmobNative", "ad load failed, error code is " + errorCode);
                // A failure that arrives while the batch is still loading is ignored; a later
                // callback reports the outcome.
                if (adLoader == null || adLoader.isLoading()) {
                    AdLogUtil.Log().d("AdmobNative", " adLoader isLoading");
                    return;
                }
                // Ads already collected are reported as a success despite the error.
                if (!mNatives.isEmpty()) {
                    adLoaded(mNatives);
                } else {
                    adFailedToLoad(new TAdErrorCode(errorCode, "adMob load failed"));
                }

            }

            @Override
            public void onAdLeftApplication() {
                // Unlike the banner and interstitial, leaving the application is not counted as a
                // click here.
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                adClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adClosed();
            }

            @Override
            public void onAdImpression() {
                AdLogUtil.Log().d("AdmobNative", "ad impression");
                adImpression();
            }
        };
        // a choices position of 4 falls back to placement 0
        adLoader = builder.withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(choicesPosition == 4 ? NativeAdOptions.ADCHOICES_TOP_LEFT : choicesPosition).build()).build();
    }

    // the loader builder is created on a background thread
    public final void initBuilder() {
        // The thread reads the context only through the weak reference; if it has been cleared,
        // builder stays null and a later initNative fails with 12001.
        final WeakReference<Context> contextRef = mContext;
        initThread = new Thread() {
            public void run() {
                if (contextRef != null && contextRef.get() != null) {
                    AdLogUtil.Log().d("AdmobNative", "child Thread:" + Thread.currentThread().getName() + " start initBuilder");
                    // Whitespace around the placement is trimmed before it is used as the ad unit
                    // id.
                    builder = new AdLoader.Builder(contextRef.get().getApplicationContext(), mPlacementId.trim());
                    AdLogUtil.Log().d("AdmobNative", "child Thread:" + Thread.currentThread().getName() + " initBuilder finish");
                }
            }
        };
        initThread.start();
    }

    @Override
    public boolean isNativeBanner() {
        return false;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, TAdNativeInfo tAdNativeInfo) {

    }

    @Override
    public void unregisterView(@NonNull TAdNativeInfo tAdNativeInfo) {

    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // After this, onNativeAdStartLoad does nothing and late ad callbacks destroy their ads.
        adLoader = null;
        initThread = null;
        AdLogUtil.Log().d("AdmobNative", "destroy");
    }

    /**
     * Takes effect only for a loader built by a later initNative call.
     */
    public void setChoicesPosition(int choicesPosition) {
        this.choicesPosition = choicesPosition;
    }

}
