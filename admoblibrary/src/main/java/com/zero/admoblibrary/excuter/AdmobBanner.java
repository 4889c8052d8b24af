/*
 * Wraps one AdMob AdView as a BaseBanner. getBanner builds the view lazily and wires SDK callbacks
 * to the base-class events, and onBannerLoad requests an ad into that view. onBannerShow makes it
 * visible and onBannerDestroy tears it down. getBanner must run before onBannerLoad, because a
 * load only happens on a view that already exists.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseBanner;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.ta.common.gif.ICustomGifView;

public class AdmobBanner extends BaseBanner<AdView> {

    public AdView adView;
    /**
     * Size code given at construction and read only when getBanner builds the view.
     */
    public int bannerSize;

    public AdmobBanner(Context context, String appKey, String placementId, int bannerSize){
        this(context,appKey,placementId,bannerSize,null);
    }
    public AdmobBanner(Context context, String appKey, String placementId, int bannerSize, TrackInfor infor) {
        super(context, appKey, placementId,infor);
        this.bannerSize=bannerSize;
        AdLogUtil.Log().d("AdmobBanner", "placemen id:=" + placementId+",bannerSize:="+bannerSize);
    }

    @Override
    public AdView getBanner() {
        if (adView == null) {
            // If the context has been released, no view is made and null is returned; a later call
            // can try again once a context is present.
            if (mContext == null || mContext.get() == null) return adView;

            // The view is built on the application context, not on the caller's own context.
            adView = new AdView(mContext.get().getApplicationContext());
            adView.setAdUnitId(mPlacementId);

            // Size codes map as 0 to BANNER, 1 and 3 to LARGE_BANNER, and 2 to MEDIUM_RECTANGLE;
            // any other value, such as 5, falls back to BANNER.
            switch (bannerSize){
                case 0:
                    adView.setAdSize(AdSize.BANNER);
                    break;
                case 2:
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    break;
                case 1:
                case 3:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                default:
                    adView.setAdSize(AdSize.BANNER);
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdLogUtil.Log().e("AdmobBanner", "banner onAdClosed");
                    AdmobBanner.this.adClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AdLogUtil.Log().e("AdmobBanner", "banner onAdFailedToLoad:" + adError.toString());
                    AdmobBanner.this.adFailedToLoad(new TAdErrorCode(adError.getCode(),adError.getMessage()));
                }

                @Override
                public void onAdLoaded() {
                    AdLogUtil.Log().d("AdmobBanner", "banner onAdLoaded");
                    AdmobBanner.this.adLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdmobBanner.this.adClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }

        return adView;
    }

    @Override
    public void onBannerLoad() {
            // Without a prior getBanner call adView is null, so no request is made and only the
            // log line runs; an exception from loadAd is printed, not reported as a load failure.
            if (adView != null) {
                try {
                    adView.loadAd(PlatformUtil.getAdRequest());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        AdLogUtil.Log().d("AdmobBanner", "admob banner load mPlacementId:" + mPlacementId);
    }

    @Override
    public void setBidInfo(String bidInfo) {

    }

    @Override
    public void onBannerShow(ICustomGifView customGifView) {
        // Only changes visibility; the gif view argument is not used.
        if (null != adView) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerDestroy() {
        if (adView != null) {
            // The listener is detached before destroy so no late SDK callback reaches this object,
            // and clearing the field lets the next getBanner build a fresh view.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
        AdLogUtil.Log().d("AdmobBanner", "banner destroy");
    }

}
