/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (README.md). */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
