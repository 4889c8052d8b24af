/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseNative extends BaseAd {

    /** Codes of filter(): 0 passes the ad. */
    public static final int FILTER_NO_INFO = 1301;
    public static final int FILTER_SENSITIVE = 1302;
    public static final int FILTER_NO_ICON_OR_IMAGE = 1303;

    /** The host's sensitive words; empty until the host sets them. */
    public static final List<String> SENSITIVE_WORDS = new CopyOnWriteArrayList<>();

    public int mAdt;
    public int mAdNumber = 1;
    public List<TAdNativeInfo> mNatives = new ArrayList<>();
    public int mTtl;
    public int mAdSource;
    public int mPriority;

    public BaseNative(Context context, String appKey, String placementId, int adt, TrackInfor trackInfor) {
        super(context, appKey, placementId, trackInfor);
        mAdt = adt;
    }

    public abstract void initNative();

    public abstract void onNativeAdStartLoad();

    public abstract boolean isNativeBanner();

    public abstract void registerViewForInteraction(ViewGroup viewGroup, List<View> views, TAdNativeInfo info);

    public abstract void unregisterView(TAdNativeInfo info);

    /** The host's load: a new batch, which the executor starts itself. */
    public void loadAd() {
        mNatives.clear();
        initNative();
    }

    public void adLoaded(List<TAdNativeInfo> natives) {
        if (getAllianceListener() != null) {
            getAllianceListener().onAllianceLoad(natives);
        }
    }

    public int filter(TAdNativeInfo info) {
        if (info == null || info.getNativeAdWrapper() == null) {
            return FILTER_NO_INFO;
        }
        for (String word : SENSITIVE_WORDS) {
            if (contains(info.getTitle(), word) || contains(info.getDescription(), word)) {
                return FILTER_SENSITIVE;
            }
        }
        if (!info.getNativeAdWrapper().isIconValid() && !info.getNativeAdWrapper().isImageValid()) {
            return FILTER_NO_ICON_OR_IMAGE;
        }
        return 0;
    }

    private static boolean contains(String text, String word) {
        return text != null && text.contains(word);
    }

    /** Runs the task on the handler's thread, or at once when there is no handler. */
    public void post(Handler handler, Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public int getTtl() {
        return mTtl;
    }

    public int getAdSource() {
        return mAdSource;
    }

    public int getPriority() {
        return mPriority;
    }
}
