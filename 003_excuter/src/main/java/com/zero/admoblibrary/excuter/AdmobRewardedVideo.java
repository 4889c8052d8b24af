/*
 * Adapts AdMob's rewarded video to the BaseRewarded lifecycle. initRewardedVideo obtains the
 * RewardedVideoAd from MobileAds for the held context and forwards its listener events to the base
 * class callbacks. onRewardedVideoStartLoad requests an ad for the placement, and
 * onRewardedVideoShow shows it once loaded. Load and show do nothing until init has set
 * rewardedVideoAd, and destroyAd detaches, destroys and clears it.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseRewarded;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;

public class AdmobRewardedVideo extends BaseRewarded {
    public RewardedVideoAd rewardedVideoAd;


    public AdmobRewardedVideo(Context context, String appId, String placementId, TrackInfor trackInfor) {
        super(context, appId, placementId, trackInfor);
    }

    @Override
    public void initRewardedVideo() {
        if (mContext == null || mContext.get() == null) {
            return;
        }
        // MobileAds hands out a shared singleton instance, so setting the listener below replaces
        // any listener set earlier on it; unlike the other formats, the context is passed as is,
        // not its application context.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext.get());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLogUtil.Log().d("AdmobRewardedVideo", "Ad Loaded");
                AdmobRewardedVideo.this.adLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
                AdLogUtil.Log().d("AdmobRewardedVideo", "Ad Impression");
                AdmobRewardedVideo.this.adImpression();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AdLogUtil.Log().d("AdmobRewardedVideo", "Ad Closed");
                AdmobRewardedVideo.this.adClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward amount is only logged; adRewarded receives neither amount nor type.
                AdLogUtil.Log().d("AdmobRewardedVideo", "rewardItem = " + rewardItem.getAmount());
                AdmobRewardedVideo.this.adRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the application is reported as a click.
                AdLogUtil.Log().d("AdmobRewardedVideo", "Ad Clicked");
                AdmobRewardedVideo.this.adClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                AdLogUtil.Log().d("AdmobRewardedVideo", "FailedToLoad = " + errorCode);
                AdmobRewardedVideo.this.adFailedToLoad(new TAdErrorCode(errorCode, ""));

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion is only logged; the reward arrives through onRewarded.
                AdLogUtil.Log().d("AdmobRewardedVideo", "Video Completed");
            }
        });
    }

    @Override
    public void onRewardedVideoStartLoad() {
        // Skips the request when an ad is already loaded; throwables from loadAd are printed and
        // dropped.
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            try {
                rewardedVideoAd.loadAd(mPlacementId, PlatformUtil.createAdRequest());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRewardedVideoShow() {
        // A show request before the ad has loaded is ignored without any callback.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (rewardedVideoAd != null) {
            // The listener is detached before destroy so no further events reach this wrapper, and
            // clearing the field makes load and show no-ops.
            rewardedVideoAd.setRewardedVideoAdListener(null);
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
            AdLogUtil.Log().d("AdmobRewardedVideo", "destroy");
        }
    }

}
