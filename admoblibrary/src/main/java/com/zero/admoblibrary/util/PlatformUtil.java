/*
 * Converts a loaded AdMob native ad into the shared TAdNativeInfo model and builds a plain ad
 * request. toAdInfo copies the headline, body, call to action and rating as strings, then picks an
 * icon drawable or URL. It then records at most one media entry, either a video entry with its
 * aspect ratio or a static image with its measured size. Last, it stamps the fixed source, type,
 * ttl, ad source and priority taken from the caller's BaseNative. A null object or any object that
 * is not a NativeAd yields null.
 */
package com.zero.admoblibrary.util;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.NativeAdWrapper;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class PlatformUtil {

    public static List<String> adKeys = new ArrayList<>();

    public static Handler handler;

    /**
     * Each call builds a fresh request with no targeting extras.
     */
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * base must be non-null, because its ad source and priority are read without a check.
     */
    public static TAdNativeInfo toAdInfo(Object adObject, int adType, int ttl, BaseNative base) {
        if (adObject == null) {
            return null;
        }
        List<TAdNativeInfo.Image> imgArray = new ArrayList<>();

        if (adObject instanceof NativeAd) {
            final NativeAd ad = (NativeAd) adObject;

            TAdNativeInfo info = new TAdNativeInfo();
            // The wrapper sends destroy on to the native ad and reports material as always valid.
            info.setNativeAdWrapper(new NativeAdWrapper<NativeAd>(ad, base) {
                @Override
                public void destroy() {
                    getNativeAd().destroy();
                }

                @Override
                public boolean isIconValid() {
                    return getNativeAd().getIcon() != null && getNativeAd().getIcon().getDrawable() != null;
                }

                @Override
                public boolean isImageValid() {
                    return info.getImageList().size() > 0;
                }

                @Override
                public boolean isMaterielValid() {
                    return true;
                }
            });
            if (ad.getHeadline() != null) {
                info.setTitle(ad.getHeadline().toString());
            }
            if (ad.getBody() != null) {
                info.setDescription(ad.getBody().toString());
            }
            if (ad.getCallToAction() != null) {
                info.setAdCallToAction(ad.getCallToAction().toString());
            }
            if (ad.getStarRating() != null) {
                // The rating is a Double, so 4.5 becomes "4.5".
                info.setRating(ad.getStarRating() + "");
            }

            TAdNativeInfo.Image icon = null;
            // A drawable is preferred; the URI string is used only when no drawable was loaded.
            if (ad.getIcon() != null) {
                icon = new TAdNativeInfo.Image();
                if (ad.getIcon().getDrawable() != null) {
                    icon.setDrawable(ad.getIcon().getDrawable());
                } else {
                    icon.setUrl(ad.getIcon().getUri().toString());
                }
            }
            info.setIcon(icon);

            VideoController vc = null;
            if (ad != null && ad.getMediaContent() != null) {
                // A failure here leaves vc null, so the code falls through to the static image
                // branch.
                try {
                    vc = ad.getMediaContent().getVideoController();
                } catch (Exception e) {
                }
            }
            // Video takes priority over images. Its entry carries only the aspect ratio, with no
            // drawable, URL or size, and playback starts at once.
            if (vc != null && vc.hasVideoContent()) {
                TAdNativeInfo.Image ai = new TAdNativeInfo.Image();
                ai.setRatio(ad.getMediaContent().getAspectRatio());
                imgArray.add(ai);
                vc.play();
                // Each callback only calls the default behaviour.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                    @Override
                    public void onVideoStart() {
                        super.onVideoStart();
                    }

                    @Override
                    public void onVideoPlay() {
                        super.onVideoPlay();
                    }

                    @Override
                    public void onVideoPause() {
                        super.onVideoPause();
                    }

                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }

                    @Override
                    public void onVideoMute(boolean muted) {
                        super.onVideoMute(muted);
                    }
                });
            } else if (ad.getImages() != null && !ad.getImages().isEmpty()) {
                TAdNativeInfo.Image ai = new TAdNativeInfo.Image();
                if (ad.getImages().get(0) != null) {
                    ai.setDrawable(ad.getImages().get(0).getDrawable());
                    // An exception leaves the later fields unset but keeps the entry. Causes
                    // include a null drawable, or an intrinsic size of -1 that makes createBitmap
                    // reject the dimensions.
                    try {
                        ai.setWidth(ad.getImages().get(0).getDrawable().getIntrinsicWidth());
                        ai.setHeight(ad.getImages().get(0).getDrawable().getIntrinsicHeight());
                        Bitmap.Config config;
                        // Non-opaque drawables are measured as ARGB_8888 and opaque ones as
                        // RGB_565.
                        if (ad.getImages().get(0).getDrawable().getOpacity() != PixelFormat.OPAQUE)
                            config = Bitmap.Config.ARGB_8888;
                        else
                            config = Bitmap.Config.RGB_565;

                        // A real bitmap of the image's size is allocated only to measure it. The
                        // result is divided by 1024 with integer division, so 3,014,400 becomes
                        // 2943.
                        ai.setSize(BitmapUtil.getBitmapSize(Bitmap.createBitmap(ai.getWidth(), ai.getHeight(), config)) / 1024);
                    } catch (Exception e) {
                    }
                }
                // The URL is set independently of the drawable, so an entry can carry both.
                if (ad.getImages().get(0) != null && ad.getImages().get(0).getUri() != null) {
                    ai.setUrl(ad.getImages().get(0).getUri().toString());
                }
                imgArray.add(ai);
            }
            info.setImageList(imgArray);

            info.setSource(-62);
            info.setAdt(adType);
            info.setTtl(ttl);
            info.setAdSource(base.getAdSource());
            info.setPriority(base.getPriority());

            return info;
        }
        return null;
    }
}
