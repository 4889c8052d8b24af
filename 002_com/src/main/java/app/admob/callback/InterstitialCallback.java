package app.admob.callback;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zero.admoblibrary.excuter.AdmobInterstitia;
import com.zero.admoblibrary.excuter.AdmobInterstitia$1;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.utils.AdLogUtil;

/**
 * Full-screen callback for one interstitial; every state change goes through the AdmobInterstitia
 * instance held in loadCallback.val$a.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final AdmobInterstitia$1 loadCallback;

    public InterstitialCallback(final AdmobInterstitia$1 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The held ad is cleared before the failure is reported, so a listener that reacts by
        // reloading starts from an empty slot.
        AdmobInterstitia.setInterstitialAd(loadCallback.val$a, null);
        TAdErrorCode error = new TAdErrorCode(adError.getCode(), adError.getMessage());
        // A show failure is reported through the load-failed path, with the SDK code and message
        // carried unchanged.
        AdmobInterstitia.notifyLoadFailed(loadCallback.val$a, error);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdShowedFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The ad is cleared first so it is never shown twice; the close is then reported to the
        // owner.
        AdmobInterstitia.setInterstitialAd(loadCallback.val$a, null);
        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is adClosed");
        AdmobInterstitia.notifyAdClosed(loadCallback.val$a);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdLogUtil.Log().d("AdmobInterstitia", "Interstitial is onAdImpression");
    }
}
