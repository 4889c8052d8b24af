/*
 * Turns a Google Mobile Ads NativeAd into the library's TAdNativeInfo. It copies the text fields,
 * the icon and at most one media entry. It also wraps the SDK ad in a NativeAdWrapper so that
 * destroy and validity checks reach it later. buildAdRequest supplies the plain request used for
 * loading.
 */
package app.admob.nativead;

import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.NativeAdWrapper;
import com.zero.common.bean.TAdNativeInfo;

import java.util.ArrayList;
import java.util.List;

public class NativeAdConverter {

    public static Handler handler;

    /**
     * Returns null for null input or for any object that is not a NativeAd. source is dereferenced
     * without a check, so it must be non-null for a real ad. adt and ttl are stored unchanged.
     */
    public static TAdNativeInfo convertNativeAd(Object nativeAd, final int adt, int ttl, BaseNative source) {
        if (nativeAd == null) {
            return null;
        }
        // Filled with zero or one entry: a video placeholder or the first image.
        final List<TAdNativeInfo.Image> imageList = new ArrayList<>();
        if (nativeAd instanceof NativeAd) {
            final TAdNativeInfo adNativeInfo = new TAdNativeInfo();
            NativeAd sdkNativeAd = (NativeAd) nativeAd;
            adNativeInfo.setNativeAdWrapper(new NativeAdWrapper<NativeAd>(sdkNativeAd, source) {
                @Override
                public void destroy() {
                    // Releases the SDK ad itself. The TAdNativeInfo must not be rendered after
                    // this.
                    getNativeAd().destroy();
                }

                @Override
                public boolean isIconValid() {
                    return getNativeAd().getIcon() != null
                            && getNativeAd().getIcon().getDrawable() != null;
                }

                @Override
                public boolean isImageValid() {
                    // Reads the info's list at call time, so it only means something after
                    // setImageList below has run.
                    return adNativeInfo.getImageList().size() > 0;
                }

                @Override
                public boolean isMaterielValid() {
                    return true;
                }
            });

            if (sdkNativeAd.getHeadline() != null) {
                adNativeInfo.setTitle(sdkNativeAd.getHeadline().toString());
            }

            if (sdkNativeAd.getBody() != null) {
                adNativeInfo.setDescription(sdkNativeAd.getBody().toString());
            }

            if (sdkNativeAd.getCallToAction() != null) {
                adNativeInfo.setAdCallToAction(sdkNativeAd.getCallToAction().toString());
            }
            if (sdkNativeAd.getStarRating() != null) {
                // String concatenation of the Double, so a rating of 4.5 becomes "4.5".
                adNativeInfo.setRating(sdkNativeAd.getStarRating() + "");
            }

            TAdNativeInfo.Image iconImage = null;
            // A loaded drawable is preferred over the URI. Without an icon, setIcon receives null.
            if (sdkNativeAd.getIcon() != null) {

                iconImage = new TAdNativeInfo.Image();
                if (sdkNativeAd.getIcon().getDrawable() != null) {
                    iconImage.setDrawable(sdkNativeAd.getIcon().getDrawable());
                } else {
                    iconImage.setUrl(sdkNativeAd.getIcon().getUri().toString());
                }
            }
            adNativeInfo.setIcon(iconImage);

            VideoController videoController = null;
            if (sdkNativeAd.getMediaContent() != null) {
                // Any exception from the media content is treated as "no video", so conversion
                // falls through to the image branch.
                try {
                    videoController = sdkNativeAd.getMediaContent().getVideoController();
                } catch (Exception e) {
                    videoController = null;
                }
            }

            if (videoController != null && videoController.hasVideoContent()) {//have video content

                // A video entry carries only the media aspect ratio and no drawable or URL. For
                // example, 16:9 media gives a ratio of about 1.78.
                TAdNativeInfo.Image imageItem = new TAdNativeInfo.Image();
                imageItem.setRatio(sdkNativeAd.getMediaContent().getAspectRatio());
                imageList.add(imageItem);

                // Playback starts as soon as the ad is converted, not when it is displayed. The
                // registered callbacks only call super.
                videoController.play();
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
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
            } else if (sdkNativeAd.getImages() != null && !sdkNativeAd.getImages().isEmpty()) {

                // Only the first image is used. The drawable and the URL are set independently, so
                // either may be absent.
                TAdNativeInfo.Image imageItem = new TAdNativeInfo.Image();

                if (sdkNativeAd.getImages().get(0) != null) {
                    imageItem.setDrawable(sdkNativeAd.getImages().get(0).getDrawable());
                }
                if (sdkNativeAd.getImages().get(0) != null
                        && sdkNativeAd.getImages().get(0).getUri() != null) {
                    imageItem.setUrl(sdkNativeAd.getImages().get(0).getUri().toString());
                }
                imageList.add(imageItem);
            }

            adNativeInfo.setImageList(imageList);
            adNativeInfo.setSource(-62);
            // adt and ttl are passed through. Ad source and priority come from the BaseNative that
            // produced the ad.
            adNativeInfo.setAdt(adt);
            adNativeInfo.setTtl(ttl);
            adNativeInfo.setAdSource(source.getAdSource());
            adNativeInfo.setPriority(source.getPriority());
            return adNativeInfo;
        }
        return null;
    }

    /**
     * Each call builds a new default request with no targeting or extras.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
}
