/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.interfacz;

import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;

import java.util.List;

/** The host's listener of an executor's events. */
public interface AllianceListener {

    void onAllianceLoad();

    void onAllianceLoad(List<TAdNativeInfo> natives);

    void onAllianceError(TAdErrorCode errorCode);

    void onShow();

    void onClicked();

    void onClosed();

    void onRewarded();
}
