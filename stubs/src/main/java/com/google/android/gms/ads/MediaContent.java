/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

/** The media of a native ad. */
public interface MediaContent {

    float getAspectRatio();

    VideoController getVideoController();
}
