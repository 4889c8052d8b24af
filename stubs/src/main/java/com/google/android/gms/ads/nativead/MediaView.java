/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Shows a native ad's media; keeps the media content it is given. */
public class MediaView extends FrameLayout {

    private MediaContent mMediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Only stored here; the SDK's view draws it.
        mMediaContent = mediaContent;
    }

    public MediaContent getMediaContent() {
        return mMediaContent;
    }
}
