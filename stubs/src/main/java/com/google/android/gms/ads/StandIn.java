/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What the stand-in's ads share: every load answers on the main looper, failing with code 1 when
 * the ad unit id is null or blank and giving a test ad otherwise; a full-screen test ad plays at
 * once when shown, as if the user watched it and closed it.
 */
public final class StandIn {

    private static final String DOMAIN = "com.google.android.gms.ads";
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_NO_ACTIVITY = 3;

    private StandIn() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The error that a load for this ad unit id gets, or null when it gets a test ad. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty", DOMAIN);
        }
        return null;
    }

    public static <T> void load(String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        final LoadAdError error = loadError(adUnitId);
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    /** A full-screen test ad. */
    public abstract static class FullScreenAd {

        private FullScreenContentCallback mCallback;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            mCallback = callback;
        }

        /** Plays the ad in the activity: showed, impression, the reward if any, dismissed. */
        protected void play(Activity activity, OnUserEarnedRewardListener rewardListener) {
            FullScreenContentCallback callback = mCallback != null ? mCallback : new FullScreenContentCallback() {
            };
            if (activity == null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(ERROR_CODE_NO_ACTIVITY, "No activity to show the ad in", DOMAIN));
                return;
            }
            // All events run at once inside show here; the SDK's come as the user watches and
            // closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            callback.onAdDismissedFullScreenContent();
        }
    }
}
