/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zero.common.bean.NativeVideoParam;
import com.zero.common.bean.TAdNativeInfo;

/** Binds a native ad to the host's views. */
public abstract class BaseNativeViewHolder {

    public abstract View getContainer(ViewGroup parent);

    public abstract void addContentView(View contentView);

    public abstract void setHeadlineView(View headlineView);

    public abstract void setBodyView(View bodyView);

    public abstract void setCallToActionView(View callToActionView);

    public abstract void setIconView(View iconView);

    public abstract void setMediaView(View mediaView);

    public abstract View createMediaView(Context context, TAdNativeInfo ad, NativeVideoParam mediaParam);

    public abstract void setNativeAd(TAdNativeInfo ad);

    public void destroy() {
    }
}
