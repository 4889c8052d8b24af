/*
 * Adapts a Google Mobile Ads rewarded ad to the BaseRewarded lifecycle. initRewardedVideo builds
 * the load callback, and onRewardedVideoStartLoad only loads while that callback exists, so init
 * must come first. A loaded ad is stored in rewardedAd and reported through adLoaded.
 * onRewardedVideoShow attaches full-screen callbacks that forward impression, close and show
 * failure, then shows the ad on the Activity held in mContext. An earned reward is reported
 * through adRewarded, and destroyAd drops the ad and the callback.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseRewarded;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;

public class AdmobRewardedVideo extends BaseRewarded {
    /**
     * Holds the most recently loaded ad. It is cleared once the ad is shown, dismissed or fails to
     * show, so each loaded ad is shown at most once.
     */
    public RewardedAd rewardedAd;
    public RewardedAdLoadCallback loadCallback;



    public AdmobRewardedVideo(Context context, String adSourceId, String placementId, TrackInfor trackInfor) {
        super(context, adSourceId, placementId, trackInfor);
    }

    @Override
    public void setBidInfo(String info) {

    }


    @Override
    public void initRewardedVideo() {
        if(mContext == null || mContext.get() == null) {
            return;
        }
        // Load results arrive here. This is the only place rewardedAd is set from a load.
        loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                // The ad is stored before adLoaded() so that a show triggered from that
                // notification already finds it.
                AdmobRewardedVideo.this.rewardedAd = rewardedAd;
                adLoaded();
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLogUtil.Log().e("AdmobRewardedVideo", "FailedToLoad = " + loadAdError.getCode());
                adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }
        };

    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (rewardedAd != null) {
            // Detaching the callback stops the released ad from calling back into this object
            // after destroy.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
            AdLogUtil.Log().d("AdmobRewardedVideo", "destroy");
        }

        if (loadCallback != null) {
            loadCallback = null;
        }
    }

    @Override
    public void onRewardedVideoStartLoad() {
        // Without a prior initRewardedVideo, or once the context reference is cleared, the load is
        // skipped silently and no callback fires.
        if (loadCallback != null && (mContext != null && mContext.get() != null)) {
            try {
                // The application context is used for loading. Anything thrown is only printed and
                // is not reported through adFailedToLoad.
                RewardedAd.load(mContext.get().getApplicationContext(), mPlacementId,
                        PlatformUtil.getAdRequest(), loadCallback);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRewardedVideoShow() {
        // Showing needs a loaded ad and an Activity context. Otherwise the call returns without
        // notifying the base class.
        if (rewardedAd == null || !(mContext.get() instanceof Activity)) {
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAd = null;
                // A show failure is reported through the same adFailedToLoad path as a load
                // failure.
                adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Clearing the ad at display time makes a repeated onRewardedVideoShow return
                // early instead of showing the same ad again.
                rewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                rewardedAd = null;
                adClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                adImpression();
            }
        });


        rewardedAd.show((Activity)mContext.get(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                adRewarded();

            }
        });
    }
}
