/*
 * Shows AdMob banner ads through the shared BaseBanner contract. loadAd builds a fresh AdView,
 * sizes it from bannerSize, attaches a listener, hides it and starts a request. The listener
 * reports loads, failures, clicks and closes to the inherited alliance reporting hooks and to the
 * request body's alliance listener. show then puts the view into a WrapTadView and makes it
 * visible, and destroyAd detaches and destroys it. Calling show before a successful loadAd only
 * logs that the view is null.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zero.common.base.BaseBanner;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.AutomatedLogUtil;
import com.zero.common.widget.WrapTadView;

public class AdmobBanner extends BaseBanner {

    private AdView adView;
    private int bannerSize;

    /**
     * Creates a banner with no TrackInfor by delegating to the four-argument constructor.
     */
    public AdmobBanner(Context context, String placementId, int size){
        this(context,placementId,size,null);
    }

    public AdmobBanner(Context context, String placementId, int size, TrackInfor trackInfor){
        super(context, placementId, trackInfor);
        this.bannerSize = size;
        AdLogUtil.Log().d("AdmobBanner","placemen id:="+placementId + ",bannerSize:="+size);
    }


    @Override
    public void loadAd() {
        createAdView();
        if(adView != null) {
            AdLogUtil.Log().d("AdmobBanner","admob banner start load ad");
            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Banner", "LoadAd");
            AdRequest adRequest = new AdRequest.Builder().build();
            // The view stays hidden while it loads and only becomes visible in show, so a loading
            // banner never appears early.
            adView.setVisibility(View.GONE);
            adView.loadAd(adRequest);
            // startTime is set right after the request starts; the load and failure callbacks
            // subtract it to report elapsed milliseconds.
            startTime = System.currentTimeMillis();
            allianceStart();
        }
    }

    private void createAdView() {
        // When the context reference is null or cleared, no view is built, adView keeps its
        // earlier value, and loadAd starts no request if that value is null.
        if(mContext != null && mContext.get() != null) {
            // The application context is used so the view does not hold the caller's context; a
            // new AdView replaces any earlier one on each load, which is destroyed first.
            if (adView != null) {
                adView.setAdListener(null);
                adView.destroy();
            }
            adView = new AdView(mContext.get().getApplicationContext());
            adView.setAdUnitId(mPlacementId);
            // map the requested banner size to an AdMob ad size
            switch (bannerSize) {
                // Any value outside 0 to 3, for example -1 or 7, falls through to the default
                // BANNER size; 1 and 3 both give LARGE_BANNER.
                case 0:
                    adView.setAdSize(AdSize.BANNER);
                    break;
                case 1:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                case 2:
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    break;
                case 3:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                default:
                    adView.setAdSize(AdSize.BANNER);
                    break;
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdLogUtil.Log().d("AdmobBanner","banner closec");
                    AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Banner", "Closed");
                    if(mAdRequestBody != null
                            && mAdRequestBody.getAllianceListener() != null) {
                        mAdRequestBody.getAllianceListener().onClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // isLoaded is set by the first load or failure result and cleared only in
                    // destroyAd within this class. Until then, later failures report zero elapsed
                    // time and do not notify the listener.
                    if (!isLoaded) {
                        isLoaded = true;
                        AdLogUtil.Log().e("AdmobBanner","banner is error, error code is " + i);
                        allianceLoad(System.currentTimeMillis() - startTime, i, defultMsg);
                        if(mAdRequestBody != null
                                && mAdRequestBody.getAllianceListener() != null) {
                            // The raw AdMob error code is passed on with an empty message.
                            mAdRequestBody.getAllianceListener().onAllianceError(new TAdErrorCode(i,""));
                        }
                    } else {
                        allianceLoad(0, i, defultMsg);
                        AdLogUtil.Log().e("AdmobBanner","banner have been Loaded, but Loaded again ");
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    AdLogUtil.Log().d("AdmobBanner","banner is click");
                    AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Banner", "Click");
                    allianceOnclick();
                    if(mAdRequestBody != null
                            && mAdRequestBody.getAllianceListener() != null) {
                        mAdRequestBody.getAllianceListener().onClicked();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Only the first result after a destroy reports real elapsed time and calls
                    // onAllianceLoad. Any later load on the same view reports zero elapsed time
                    // and counts another show.
                    if (!isLoaded) {
                        isLoaded = true;
                        AdLogUtil.Log().d("AdmobBanner","banner is Loaded");
                        AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Banner", "Loaded");
                        allianceLoad(System.currentTimeMillis() - startTime, defultCode, defultMsg);
                        if(mAdRequestBody != null
                                && mAdRequestBody.getAllianceListener() != null) {
                            mAdRequestBody.getAllianceListener().onAllianceLoad();
                            AdLogUtil.Log().d("AdmobBanner","adView load with listener ");
                        }else {
                            AdLogUtil.Log().d("AdmobBanner","adView show ");
                        }
                    }else {
                        allianceLoad(0, defultCode, defultMsg);
                        allianceShow();
                        AdLogUtil.Log().e("AdmobBanner","banner have been Loaded, but Loaded again ");
                    }

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Banner", "Impression");
                }
            });
        }
    }

    @Override
    public void show(WrapTadView bannerViewGroup) {
        if (adView != null) {
            bannerViewGroup.onAddView(adView);
            adView.setVisibility(View.VISIBLE);
            allianceShow();
            AdLogUtil.Log().d("AdmobBanner","adView is show ");
            AutomatedLogUtil.AutomatedRecord("Admob", mPlacementId,"Banner", "Show");

            if(mAdRequestBody != null
                    && mAdRequestBody.getAllianceListener() != null) {
                mAdRequestBody.getAllianceListener().onShow();
            }else {
                AdLogUtil.Log().e("AdmobBanner","adView is destroy before show ");
            }
        }else {
            AdLogUtil.Log().e("AdmobBanner","adView is null ");
        }
    }

    @Override
    public void destroyAd() {
        // isLoaded is cleared so the next load's first callback takes the reporting branch again.
        super.destroyAd();
        isLoaded = false;
        if (adView != null) {
            // The view is removed from its parent before it is destroyed, so no container keeps a
            // destroyed view.
            ViewParent parent = adView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            // The listener is cleared before destroy so callbacks that arrive late are not
            // forwarded.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;

            AdLogUtil.Log().d("AdmobBanner","admob banner destroy");
        }
    }
}
