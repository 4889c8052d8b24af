/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.utils;

import android.util.Log;

/** The host's log, written to android.util.Log. */
public final class AdLogUtil {

    private static final AdLogUtil LOG = new AdLogUtil();

    private AdLogUtil() {
    }

    public static AdLogUtil Log() {
        return LOG;
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
