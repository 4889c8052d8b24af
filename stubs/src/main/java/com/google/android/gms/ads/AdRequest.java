/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

/** An ad request; the stand-in's requests carry nothing. */
public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
