/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.bean;

import android.os.Handler;

/** The host's settings for an ad network. */
public class AdSourceConfig {

    /** The host's channel, on whose thread native loads start; null runs them at once. */
    public static Handler handler;
    /** Native ads are shown in a MediaView unless the host turns it off. */
    public static boolean isUseMediaView = true;

    public boolean isInitAlliance;
    public boolean testDevice;
}
