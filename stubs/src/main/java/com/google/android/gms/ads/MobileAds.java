/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the SDK and keeps the request configuration. */
public final class MobileAds {

    private static volatile InitializationStatus sInitializationStatus;
    private static volatile RequestConfiguration sRequestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // An empty status, unlike the SDK's, which reports each adapter's state.
        final InitializationStatus status = new InitializationStatus() {
        };
        sInitializationStatus = status;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(status);
            }
        });
    }

    /** Null until initialize is called. */
    public static InitializationStatus getInitializationStatus() {
        return sInitializationStatus;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        sRequestConfiguration = requestConfiguration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return sRequestConfiguration;
    }
}
