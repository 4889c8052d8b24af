/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that keeps its ad unit id, size and listener. */
public class AdView extends FrameLayout {

    private String mAdUnitId;
    private AdSize mAdSize;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    /**
     * The SDK requests an ad over the network; this answers from the ad unit id alone.
     */
    public void loadAd(AdRequest request) {
        final LoadAdError error = StandIn.loadError(mAdUnitId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = mAdListener;
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onAdFailedToLoad(error);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        mAdListener = null;
    }
}
