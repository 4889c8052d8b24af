package app.admob.callback;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zero.admoblibrary.excuter.AdmobSplash;
import com.zero.admoblibrary.excuter.AdmobSplash$1;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.utils.AdLogUtil;

/**
 * Full-screen callback for an app-open splash ad held by loadCallback.val$a.
 */
public class SplashCallback extends FullScreenContentCallback {

    public final AdmobSplash$1 loadCallback;

    public SplashCallback(final AdmobSplash$1 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure is reported to the owner as a load failure.
        loadCallback.val$a.adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
        AdLogUtil.Log().d("AdmobSplash", "admob splashview show fail:" + adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Impression is recorded only once the ad is actually on screen, not at load time.
        loadCallback.val$a.adImpression();//after the ads show , then record show shows;
        // Static flag shared by all splash instances; it is set on show and cleared on dismiss,
        // and nothing else here resets it.
        AdmobSplash.isShowingAd = true;
        AdLogUtil.Log().d("AdmobSplash", "admob splashview onAdShow");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (loadCallback.val$a.mListener != null) {
            // Dismissal is passed to the listener through onClick, and only when a listener is
            // set.
            loadCallback.val$a.mListener.onClick();
        }
        // The ad is dropped so it is not shown again.
        loadCallback.val$a.appOpenAd = null;
        AdmobSplash.isShowingAd = false;
        AdLogUtil.Log().d("AdmobSplash", "admob splashview onAdClicked");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
