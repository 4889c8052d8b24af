/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.utils;

import com.zero.common.bean.TAdNativeInfo;

public final class AdUtil {

    private AdUtil() {
    }

    /** Releases a native ad that the host will not use; null is skipped. */
    public static void release(TAdNativeInfo info) {
        if (info != null) {
            info.release();
        }
    }
}
