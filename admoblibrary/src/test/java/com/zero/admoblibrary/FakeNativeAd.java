/*
 * Supplies a hand-built NativeAd subclass, so tests can feed an ad straight to a listener or
 * converter without any load. The text getters return fixed values. The headline and whether the
 * ad has video come from the constructor, and the icon and the image list share one blue-drawable
 * image. The public played and destroyed flags are set by the video controller's play and by
 * destroy, so a test can assert afterwards what the code under test did to the ad.
 */
package com.zero.admoblibrary;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.List;

/** A native ad that a test makes itself, with or without video; it records play and destroy. */
public class FakeNativeAd extends NativeAd {

    /**
     * Set by play on any controller that getMediaContent hands out, and never reset.
     */
    public boolean played;
    public boolean destroyed;
    private final String mHeadline;
    private final boolean mVideo;
    /**
     * Returned by both getIcon and getImages, so both give the same instance with the same
     * drawable.
     */
    private final Image mImage = new Image() {
        private final Drawable mDrawable = new ColorDrawable(Color.BLUE);

        @Override
        public Drawable getDrawable() {
            return mDrawable;
        }

        @Override
        public Uri getUri() {
            return Uri.parse("https://fake.invalid/image.png");
        }
    };
    private final MediaContent mMediaContent = new MediaContent() {
        @Override
        public float getAspectRatio() {
            return 16f / 9;
        }

        @Override
        public VideoController getVideoController() {
            // A new controller comes back on each call, but every one reads this ad's video
            // setting and writes this ad's played flag.
            return new VideoController() {
                @Override
                public boolean hasVideoContent() {
                    return mVideo;
                }

                @Override
                public void play() {
                    played = true;
                }
            };
        }
    };

    public FakeNativeAd(String headline, boolean video) {
        mHeadline = headline;
        mVideo = video;
    }

    @Override
    public String getHeadline() {
        return mHeadline;
    }

    @Override
    public String getBody() {
        return "Body";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public Image getIcon() {
        return mImage;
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
        destroyed = true;
    }
}
