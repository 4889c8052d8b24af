/*
 * Adapts a Google Mobile Ads app open ad to the BaseSplash lifecycle. getSplash starts the load
 * through fetchAd and returns an empty placeholder View, because the ad itself is shown full
 * screen later by onSplashShow. On load, the ad is kept in appOpenAd and a full-screen callback is
 * attached that reports impression and show failure. On dismissal, that callback signals the skip
 * listener and frees the ad. A static isShowingAd flag, shared by every instance, keeps two app
 * open ads from being shown at once.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zero.common.base.BaseSplash;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.interfacz.OnSkipListener;
import com.zero.common.utils.AdLogUtil;
import com.zero.ta.common.gif.ICustomGifView;

public class AdmobSplash extends BaseSplash {
    public Activity currentActivity;
    public OnSkipListener mListener;
    public static final String TAG = "AdmobSplash";
    // Your ad unit ID.
    public static String AD_UNIT_ID = "";
    /**
     * A non-null value is the whole availability test used by isAdAvailable. It stays set until
     * dismissal or destroyAd.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * This flag is static, so while one instance's ad is on screen, showAdIfAvailable does nothing
     * in any instance. It becomes true on display and false on dismissal.
     */
    public static boolean isShowingAd = false;
    public AdmobSplash(Context context, String adSourceId, String placementId, TrackInfor trackInfor) {
        super(context, adSourceId, placementId, trackInfor);
        AdLogUtil.Log().d(TAG, "placemen id:=" + mPlacementId);
    }

    @Override
    public void setBidInfo(String info) {

    }




    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }
    @Override
    public void onSplashStartLoad() {

    }
    @Override
    public View getSplash() {
        AdLogUtil.Log().d(TAG, "admob splashview load mPlacementId:" + mPlacementId);
        // The load is started before the placeholder is built, so it is requested even when the
        // context reference has been cleared and null is returned.
        fetchAd();
        if(mContext != null && mContext.get() != null)
            return new View(mContext.get().getApplicationContext());
        return null;
    }

    @Override
    public void onSplashShow(ICustomGifView customGifView) {
        // Nothing is reported if no ad has loaded yet or another app open ad is showing.
        showAdIfAvailable();
    }


    @Override
    public void setOnSkipListener(@NonNull OnSkipListener listener) {
        // The listener is used only for dismissal, which is forwarded as onClick.
        this.mListener = listener;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if(appOpenAd != null)
            appOpenAd = null;
        if(loadCallback != null)
            loadCallback = null;
        if(mListener != null)
            mListener = null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    /** Loads an app open ad unless one is already available. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // A second getSplash call before the first ad is consumed reuses that ad. It neither
            // replaces the callback nor issues a new request.
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // The ad is stored before adLoaded() so that an immediate onSplashShow
                        // finds it available.
                        AdmobSplash.this.appOpenAd = appOpenAd;
                        adLoaded();
                        AdLogUtil.Log().d(TAG, "admob appOpenAd onAdLoaded");
                        // Called when an app open ad has loaded.
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                // appOpenAd is not cleared on a show failure, so isAdAvailable
                                // stays true and a later showAdIfAvailable tries the same ad
                                // again.
                                adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                                AdLogUtil.Log().d(TAG, "admob splashview show fail:" + adError.getMessage());
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                super.onAdShowedFullScreenContent();
                                adImpression();
                                isShowingAd = true;
                                AdLogUtil.Log().d(TAG, "admob splashview onAdShow");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                if (mListener != null) {
                                    // Dismissal of the full-screen ad is the only end-of-splash
                                    // signal here, and it is passed to the skip listener as a
                                    // click.
                                    mListener.onClick();
                                }
                                // Freeing the ad and resetting the shared flag lets the next
                                // fetchAd load a new ad and lets any instance show again.
                                AdmobSplash.this.appOpenAd = null;
                                isShowingAd = false;
                                AdLogUtil.Log().d(TAG, "admob splashview onAdClicked");
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
                        AdLogUtil.Log().e(TAG, "admob splashview onError:" + loadAdError.toString());
                    }

                };
        AdRequest request = getAdRequest();
        // The context reference is checked but not what it points to; a cleared reference makes
        // get() return null and the load throws, which the catch below reports as a failed load.
        if (mContext != null && !TextUtils.isEmpty(mPlacementId) && request != null) {
            try {
                AppOpenAd.load(
                        mContext.get().getApplicationContext(), mPlacementId, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            } catch (Throwable e) {
                e.printStackTrace();
                // Thrown exceptions are converted to the SDK's internal-error code and reported as
                // a load failure.
                adFailedToLoad(new TAdErrorCode(AdRequest.ERROR_CODE_INTERNAL_ERROR, e.getMessage()));
            }
        }
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            try {
                // The ad is shown on the Activity held in mContext; without one the show fails.
                currentActivity = mContext.get() instanceof Activity ? (Activity) mContext.get() : null;
                // currentActivity keeps the Activity the ad was last shown on.
                appOpenAd.show(currentActivity);
            } catch (Exception e) {
                // Exceptions from showing are reported through the same failure path as loading,
                // with the internal-error code.
                adFailedToLoad(new TAdErrorCode(AdRequest.ERROR_CODE_INTERNAL_ERROR, e.getMessage()));
            }
        }
    }

    /** Creates and returns ad request. */
    public AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
