/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.utils;

import android.os.HandlerThread;

/** Keeps the one worker thread of the AdMob executors, making a new one when the old has quit. */
public final class AdmobInitUtil {

    private static HandlerThread sHandlerThread;

    private AdmobInitUtil() {
    }

    public static synchronized HandlerThread getHanderThread() {
        if (sHandlerThread == null || sHandlerThread.getState() == Thread.State.TERMINATED) {
            sHandlerThread = new HandlerThread("admob-worker");
        }
        return sHandlerThread;
    }

    public static synchronized void start() {
        HandlerThread thread = getHanderThread();
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
    }
}
