/*
 * Builds and fills the Google NativeAdView container that displays a native ad within the
 * BaseNativeViewHolder flow. getContainer inflates the container once and reuses it. The view
 * setters and setNativeAd only act after that, because each one checks that the container exists.
 * createMediaView chooses between a plain ImageView and a MediaView, and setMediaView registers
 * whichever it receives in the matching slot. destroy tears the container down so that the next
 * getContainer inflates a new one.
 */
package com.zero.admoblibrary.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zero.admoblibrary.R;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.bean.NativeVideoParam;
import com.zero.common.bean.TAdNativeInfo;

import java.util.List;

public class NativeAdViewHolder extends BaseNativeViewHolder {
    /**
     * Created lazily by getContainer. Every setter ignores its call while this is null.
     */
    public NativeAdView nativeAdView;

    public NativeAd nativeAd;

    @Override
    public View getContainer(ViewGroup parent) {
        if(nativeAdView == null) {
            // The view is inflated with the application context and attachToRoot false, so the
            // caller must add the returned view to the parent itself.
            nativeAdView = (NativeAdView) LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.google_native_app_unified_ad_view, parent, false);
        }
        return nativeAdView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if(nativeAdView != null) {
            // Children are removed and the view destroyed before the reference is dropped, so the
            // next getContainer builds a fresh layout.
            nativeAdView.removeAllViews();
            nativeAdView.destroy();
            nativeAdView = null;
        }
    }

    @Override
    public void addContentView(View contentView) {
        if(nativeAdView != null) {
            nativeAdView.addView(contentView);
        }
    }

    @Override
    public void setBodyView(View body) {
        if(nativeAdView != null) {
            nativeAdView.setBodyView(body);
        }
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        if(nativeAdView != null) {
            nativeAdView.setCallToActionView(callToActionView);
        }
    }

    @Override
    public void setHeadlineView(View headView) {
        if(nativeAdView != null) {
            nativeAdView.setHeadlineView(headView);
        }
    }

    @Override
    public void setMediaView(View view) {
        if(nativeAdView != null) {
            if(view instanceof MediaView) {
                nativeAdView.setMediaView((MediaView) view);
            } else {
                // Any non-MediaView, such as the ImageView from createMediaView, is registered as
                // the ad's image asset instead.
                nativeAdView.setImageView(view);
            }
        }
    }

    @Override
    public void setNativeAd(TAdNativeInfo ad) {

        Object wrappedAd = ad.getNativeAdWrapper().getNativeAd();
        nativeAd = (NativeAd) wrappedAd;
        // Binding happens only when the container exists and the wrapped object is a Google
        // NativeAd.
        if(nativeAdView != null && wrappedAd instanceof NativeAd) {
            if(nativeAdView.getMediaView() != null) {
                // Media content is assigned to an already registered MediaView before the ad is
                // bound. So setMediaView must run before setNativeAd for video or media to appear.
                nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }
            nativeAdView.setNativeAd(nativeAd);
        }
    }

    @Override
    public void setIconView(View iconView) {
        if(nativeAdView != null) {
            nativeAdView.setIconView(iconView);
        }
    }

    @Override
    public View createMediaView(Context context, TAdNativeInfo ad, NativeVideoParam mediaParam) {
        List<TAdNativeInfo.Image> images = ad.getImageList();
        // Only the first image is checked. For example, with isUseMediaView false and a first
        // image that has a URL or drawable, an ImageView is returned; with isUseMediaView true or
        // an empty image list, a MediaView is returned.
        if(!AdSourceConfig.isUseMediaView && images != null && !images.isEmpty() && (images.get(0).getDrawable() != null || !TextUtils.isEmpty(images.get(0).getUrl()))) {
            return new ImageView(context);
        }
        return new MediaView(context);
    }
}
