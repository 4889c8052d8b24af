/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads.initialization;

/** The SDK's state once it has started. */
public interface InitializationStatus {
}
