/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

/** Video options of native ads; the stand-in's test ads have no video, so they change nothing. */
public class VideoOptions {

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public Builder setClickToExpandRequested(boolean clickToExpandRequested) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
