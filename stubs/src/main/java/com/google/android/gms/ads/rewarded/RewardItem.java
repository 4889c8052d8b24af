/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads.rewarded;

/** The reward that a user earned. */
public interface RewardItem {
}
