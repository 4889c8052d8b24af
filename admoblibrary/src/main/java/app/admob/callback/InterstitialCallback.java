/*
 * Relays full-screen events for one interstitial to its AdmobInterstitia owner. Failure to show
 * and dismissal both clear the owner's interstitialAd before notifying it; show and impression are
 * only logged.
 */
package app.admob.callback;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zero.admoblibrary.excuter.AdmobInterstitia;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.utils.AdLogUtil;

/**
 * Full-screen callback for one interstitial; every state change goes through the AdmobInterstitia
 * instance held in owner.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final AdmobInterstitia owner;

    public InterstitialCallback(final AdmobInterstitia owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The held ad is dropped before the owner is told, so it is not shown again. A show
        // failure is reported through the same adFailedToLoad path as a load error.
        owner.interstitialAd = null;
        owner.adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdShowedFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before adClosed runs, so the owner already has no ad when it handles the close.
        owner.interstitialAd = null;
        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is adClosed");
        owner.adClosed();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdImpression");
    }
}
