/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.utils;

import android.graphics.Bitmap;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The bytes that the bitmap's pixels take. */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
