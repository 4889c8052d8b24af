/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;
import java.util.List;

/**
 * Loads native ads. loadAds(request, n) hands over n numbered test ads one by one, and isLoading()
 * is already false while the last one is handed over.
 */
public class AdLoader {

    public static final int IMAGE_WIDTH = 1200;
    public static final int IMAGE_HEIGHT = 628;

    private final Context mContext;
    private final String mAdUnitId;
    private final NativeAd.OnNativeAdLoadedListener mNativeAdListener;
    private final AdListener mAdListener;
    private volatile boolean mLoading;

    private AdLoader(Builder builder) {
        mContext = builder.mContext;
        mAdUnitId = builder.mAdUnitId;
        mNativeAdListener = builder.mNativeAdListener;
        mAdListener = builder.mAdListener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * The request is ignored, and the ads are built locally rather than fetched from the network.
     */
    public void loadAds(AdRequest request, final int count) {
        final LoadAdError error = StandIn.loadError(mAdUnitId);
        mLoading = true;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    mLoading = false;
                    if (mAdListener != null) {
                        mAdListener.onAdFailedToLoad(error);
                    }
                    return;
                }
                // All ads are handed over in a row within one posted task, and their number is
                // just the count asked for. For example, a count of 3 gives test ads 1, 2 and 3.
                for (int number = 1; number <= count; number++) {
                    mLoading = number < count;
                    mNativeAdListener.onNativeAdLoaded(new TestNativeAd(mContext, number));
                }
            }
        });
    }

    public static class Builder {

        private final Context mContext;
        private final String mAdUnitId;
        private NativeAd.OnNativeAdLoadedListener mNativeAdListener;
        private AdListener mAdListener;

        public Builder(Context context, String adUnitId) {
            mContext = context;
            mAdUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            mNativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        /**
         * The options are ignored here, so they change nothing in the ads this stub hands over,
         * unlike the SDK, where they set things such as the AdChoices placement and video
         * behaviour of the loaded ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** A native test ad with body, call to action, rating, an icon and one image, and no video. */
    private static final class TestNativeAd extends NativeAd {

        private final int mNumber;
        private final Image mIcon;
        private final Image mImage;
        private final MediaContent mMediaContent = new MediaContent() {
            @Override
            public float getAspectRatio() {
                return (float) IMAGE_WIDTH / IMAGE_HEIGHT;
            }

            @Override
            public VideoController getVideoController() {
                return new VideoController();
            }
        };

        TestNativeAd(Context context, int number) {
            mNumber = number;
            mIcon = new TestImage(context, 64, 64, Color.rgb(0x2E, 0x7D, 0x32), "ad/" + number + "/icon.png");
            mImage = new TestImage(context, IMAGE_WIDTH, IMAGE_HEIGHT, Color.rgb(0x15, 0x65, 0xC0), "ad/" + number + "/image.png");
        }

        @Override
        public String getHeadline() {
            return "Test ad " + mNumber;
        }

        @Override
        public String getBody() {
            return "Body of test ad " + mNumber;
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public Double getStarRating() {
            return 4.5;
        }

        @Override
        public Image getIcon() {
            return mIcon;
        }

        @Override
        public List<Image> getImages() {
            return Collections.singletonList(mImage);
        }

        @Override
        public MediaContent getMediaContent() {
            return mMediaContent;
        }

        @Override
        public void destroy() {
            // A test ad holds nothing that the SDK would have to release.
        }
    }

    /** A solid image of its real size, with the URI it would be fetched from. */
    private static final class TestImage extends NativeAd.Image {

        private final Drawable mDrawable;
        private final Uri mUri;

        TestImage(Context context, int width, int height, int color, String path) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            mDrawable = new BitmapDrawable(context.getResources(), bitmap);
            // The address uses the reserved .invalid domain, so it is never fetched, and the
            // drawable is drawn locally instead.
            mUri = Uri.parse("https://test-ads.invalid/" + path);
        }

        @Override
        public Drawable getDrawable() {
            return mDrawable;
        }

        @Override
        public Uri getUri() {
            return mUri;
        }
    }
}
