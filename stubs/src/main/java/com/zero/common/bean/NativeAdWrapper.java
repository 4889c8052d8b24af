/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.bean;

import com.zero.common.base.BaseNative;

/** Holds a network's native ad and tells the host about its assets. */
public abstract class NativeAdWrapper<T> {

    private final T mNativeAd;

    public NativeAdWrapper(T nativeAd, BaseNative base) {
        mNativeAd = nativeAd;
    }

    public T getNativeAd() {
        return mNativeAd;
    }

    public abstract void destroy();

    public abstract boolean isIconValid();

    public abstract boolean isImageValid();

    public abstract boolean isMaterielValid();
}
