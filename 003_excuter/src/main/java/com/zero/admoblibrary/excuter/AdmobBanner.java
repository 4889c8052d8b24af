/*
 * Wraps an AdMob AdView as a banner for the shared BaseBanner lifecycle. getBanner creates the
 * view on first call, sizes it from bannerSize and forwards AdMob listener events to the base
 * class callbacks. onBannerLoad requests an ad, onBannerShow makes the view visible, and
 * onBannerDestroy tears it down. The adView field is the shared state: load and show do nothing
 * until getBanner has created it, and after destroy the next getBanner call builds a fresh view.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseBanner;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.ta.common.gif.ICustomGifView;

public class AdmobBanner extends BaseBanner<AdView> {
    public AdView adView;
    /**
     * Size code from the caller: getBanner maps 0 to BANNER, 1 and 3 to LARGE_BANNER, 2 to
     * MEDIUM_RECTANGLE and any other value to BANNER.
     */
    public int bannerSize;


    public AdmobBanner(Context context, String appId, String placementId, int bannerSize) {
        // Delegates with a null TrackInfor.
        this(context, appId, placementId, bannerSize, null);
    }

    public AdmobBanner(Context context, String appId, String placementId, int bannerSize, TrackInfor trackInfor) {
        super(context, appId, placementId, trackInfor);
        this.bannerSize = bannerSize;
        AdLogUtil.Log().d("AdmobBanner", "placemen id:=" + placementId + ",bannerSize:=" + bannerSize);

    }

    @Override
    public AdView getBanner() {
        // The view is built only once while adView is set; if the weakly held context has been
        // cleared and no view exists yet, null is returned.
        if (adView == null && mContext != null && mContext.get() != null) {
            // Built with the application context taken from the referenced Context, not the
            // Context itself.
            adView = new AdView(mContext.get().getApplicationContext());
            adView.setAdUnitId(mPlacementId);
            // map the requested banner size onto an AdMob size
            switch (bannerSize) {
                case 0: {
                    adView.setAdSize(AdSize.BANNER);
                    break;
                }
                case 1:
                case 3: {
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                }
                case 2: {
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    break;
                }
                // For example bannerSize 5 falls through to here and gets the standard BANNER
                // size.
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
                public void onAdFailedToLoad(int errorCode) {
                    AdLogUtil.Log().e("AdmobBanner", "banner onAdFailedToLoad:" + errorCode);
                    AdmobBanner.this.adFailedToLoad(new TAdErrorCode(errorCode, ""));
                }

                // Leaving the application is what gets reported as a click; the onAdClicked
                // override below only calls super and never reaches adClicked.
                @Override
                public void onAdLeftApplication() {
                    AdLogUtil.Log().e("AdmobBanner", "banner onAdClicked");
                    AdmobBanner.this.adClicked();
                }

                @Override
                public void onAdLoaded() {
                    AdLogUtil.Log().d("AdmobBanner", "banner onAdLoaded");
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
        return adView;
    }

    @Override
    public void onBannerLoad() {
        if (adView != null) {
            try {
                // Any throwable from the request is printed and swallowed, so it produces no
                // adFailedToLoad here; only failures AdMob reports through onAdFailedToLoad reach
                // the base class.
                adView.loadAd(PlatformUtil.createAdRequest());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AdLogUtil.Log().d("AdmobBanner", "admob banner load" + " mPlacementId:" + mPlacementId);
    }

    @Override
    public void onBannerShow(ICustomGifView customGifView) {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBannerDestroy() {
        if (adView != null) {
            // The listener is detached before destroy so a late event from the destroyed view is
            // not forwarded, and clearing the field lets getBanner build a new view.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
        AdLogUtil.Log().d("AdmobBanner", "banner destroy");
    }
}
