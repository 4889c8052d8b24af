/*
 * Relays full-screen events of an app-open splash ad to its AdmobSplash owner. It keeps the static
 * AdmobSplash.isShowingAd flag true from show until dismissal, and it releases the owner's
 * appOpenAd on dismissal.
 */
package app.admob.callback;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zero.admoblibrary.excuter.AdmobSplash;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.utils.AdLogUtil;

/**
 * Full-screen callback for an app-open splash ad held by owner.
 */
public class SplashCallback extends FullScreenContentCallback {

    public final AdmobSplash owner;

    public SplashCallback(final AdmobSplash owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure goes through the owner's load-failure path. The flag and appOpenAd are
        // left as they were.
        owner.adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
        AdLogUtil.Log().d("AdmobSplash", "admob splashview show fail:" + adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.adImpression();//after the ads show , then record show shows;
        // The flag is static, so it is shared by every AdmobSplash instance. Only the dismiss
        // callback below resets it.
        AdmobSplash.isShowingAd = true;
        AdLogUtil.Log().d("AdmobSplash", "admob splashview onAdShow");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Dismissal reaches the listener through its onClick method, and only when a listener is
        // set.
        if (owner.mListener != null) {
            owner.mListener.onClick();
        }
        // The ad is released after the listener call, so a finished splash is not shown twice.
        owner.appOpenAd = null;
        AdmobSplash.isShowingAd = false;
        AdLogUtil.Log().d("AdmobSplash", "admob splashview onAdClicked");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
