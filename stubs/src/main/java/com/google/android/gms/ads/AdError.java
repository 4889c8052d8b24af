/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

/** An error of a load or a show: its code and message. */
public class AdError {

    private final int mCode;
    private final String mMessage;
    private final String mDomain;

    public AdError(int code, String message, String domain) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return mDomain + " " + mCode + ": " + mMessage;
    }
}
