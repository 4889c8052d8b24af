/* Replacement of a Transsion library that no registry serves; it does the real work (README.md). */
package com.transsion.core.deviceinfo;

import android.app.ActivityThread;
import android.provider.Settings;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** The device's ANDROID_ID, read through the running application, or null when it cannot be read. */
    public static String getAndroidID() {
        try {
            return Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            return null;
        }
    }
}
