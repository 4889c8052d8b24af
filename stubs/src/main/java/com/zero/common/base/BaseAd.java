/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;

import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.interfacz.AllianceListener;

import java.lang.ref.WeakReference;

/** What every executor base shares: its context and placement, and the events it reports. */
public abstract class BaseAd {

    public WeakReference<Context> mContext;
    public String mPlacementId;
    private AllianceListener mAllianceListener;

    public BaseAd(Context context, String appKey, String placementId, TrackInfor trackInfor) {
        mContext = new WeakReference<>(context);
        mPlacementId = placementId;
    }

    /** The host's listener, which gets the executor's events. */
    public void setAllianceListener(AllianceListener listener) {
        mAllianceListener = listener;
    }

    protected AllianceListener getAllianceListener() {
        return mAllianceListener;
    }

    public abstract void setBidInfo(String bidInfo);

    public void adLoaded() {
        if (mAllianceListener != null) {
            mAllianceListener.onAllianceLoad();
        }
    }

    public void adFailedToLoad(TAdErrorCode errorCode) {
        if (mAllianceListener != null) {
            mAllianceListener.onAllianceError(errorCode);
        }
    }

    public void adImpression() {
        if (mAllianceListener != null) {
            mAllianceListener.onShow();
        }
    }

    public void adClicked() {
        if (mAllianceListener != null) {
            mAllianceListener.onClicked();
        }
    }

    public void adClosed() {
        if (mAllianceListener != null) {
            mAllianceListener.onClosed();
        }
    }

    /** The host's teardown of the executor. */
    public void destroyAd() {
    }
}
