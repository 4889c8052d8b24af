/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.bean;

public class TAdErrorCode {

    private final int mErrorCode;
    private final String mErrorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String toString() {
        return mErrorCode + " " + mErrorMessage;
    }
}
