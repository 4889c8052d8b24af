/*
 * Forwards AdListener events from the native ad loader to its AdmobNative owner. Load failures are
 * settled against the owner's loader state and its mNatives list; clicks, closes and impressions
 * pass straight through.
 */
package app.admob.callback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zero.admoblibrary.excuter.AdmobNative;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.utils.AdLogUtil;

public class NativeAdListener extends AdListener {

    public final AdmobNative owner;

    public NativeAdListener(final AdmobNative owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdLogUtil.Log()
                .e("AdmobNative", "ad load failed, error " + adError.toString());
        // Acts only once the loader has finished. If some natives were already collected, a failed
        // request still delivers them as a success; only an empty list becomes an error. While the
        // loader is still busy, the failure is just logged.
        if (owner.adLoader != null && !owner.adLoader.isLoading()) {
            if (!owner.mNatives.isEmpty()) {
                owner.adLoaded(owner.mNatives);
            } else {
                owner.adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
            }
        } else {
            AdLogUtil.Log().d("AdmobNative", " adLoader isLoading");
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.owner.adClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.owner.adClosed();
    }

    @Override
    public void onAdImpression() {
        AdLogUtil.Log().d("AdmobNative", "ad impression");
        this.owner.adImpression();
    }

}
