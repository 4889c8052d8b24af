/*
 * Loads one or more AdMob native ads and hands them to BaseNative as TAdNativeInfo objects.
 * initNative posts work to a shared background HandlerThread, which creates the AdLoader.Builder.
 * That thread then registers the per-ad callback (setupNativeAdListener) and the general listener
 * and options (createAdLoader), and builds the loader. onNativeAdStartLoad posts the actual
 * request to PlatformUtil.handler, which ExistsCheck.init sets. Each returned ad is converted,
 * filtered and de-duplicated by title, and the collected list is reported only once the loader has
 * stopped loading.
 */
package com.zero.admoblibrary.excuter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.AdUtil;
import com.zero.common.utils.AdmobInitUtil;

import java.util.HashMap;
import java.util.List;

public class AdmobNative extends BaseNative {

    public Handler handler;
    public HandlerThread handlerThread;
    public AdLoader adLoader;
    /**
     * Used when the caller asks for zero or fewer ads.
     */
    public int defaultAdNumber=1;
    public AdLoader.Builder builder = null;
    /**
     * Titles of ads already kept, so a repeated title within one load is dropped.
     */
    public HashMap<String, TAdNativeInfo> nativeInfoMap;
    /**
     * AdChoices placement; it takes effect only if set before createAdLoader builds the loader.
     */
    public int choicesPosition=0;
    public int maxCount=2;

    public AdmobNative(Context context, String appKey, String placementId, int num, int adt, TrackInfor trackInfor) {
        super(context, appKey, placementId, adt,trackInfor);
        // For example, num 0 or -2 requests defaultAdNumber, one ad, while num 3 requests three.
        if (num <= 0) {
            mAdNumber = defaultAdNumber;
        } else {
            mAdNumber = num;
        }
        // The thread comes from AdmobInitUtil and is started there; builder setup in initNative
        // runs on its looper.
        handlerThread = AdmobInitUtil.getHanderThread();
        AdmobInitUtil.start();
        nativeInfoMap = new HashMap<>();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onNativeAdStartLoad() {
            // Returns early until initNative has built the builder; a request is also skipped
            // while a previous load on this loader is still running, so loads do not overlap.
            if (builder == null) {
                AdLogUtil.Log().d("AdmobNative", "builder is null");
                return;
            }
            if (null!=adLoader&&!adLoader.isLoading()) {
                post(PlatformUtil.handler,new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Exceptions from the request are ignored; only the log line follows.
                            adLoader.loadAds(PlatformUtil.getAdRequest(), mAdNumber);
                        } catch (Throwable t) {
                        }
                        AdLogUtil.Log().d("AdmobNative", "admob native load mPlacementId:" + mPlacementId+" num:"+mAdNumber);
                    }
                });
            }
    }

    @Override
    public void initNative() {

        post(handler,new Runnable() {
            @Override
            public void run() {
                    if (mContext != null && mContext.get() != null) {
                        try {
                            builder = new AdLoader.Builder(mContext.get().getApplicationContext(), mPlacementId.trim());
                        } catch (Exception e) {
                            // If the builder constructor throws, error 1204 is reported and no
                            // loader is built.
                            adFailedToLoad(new TAdErrorCode(1204, "adMob builder is null"));
                            return;
                        }
                    }
                    // Without a context no builder is made; if none was made before either, error
                    // 1204 is reported here.
                    if (builder != null) {
                        AdLogUtil.Log().d("AdmobNative","thread ::: "+Thread.currentThread().getName());
                        // Order matters: the per-ad callback must be on the builder before
                        // createAdLoader builds it, and the load below needs the built adLoader.
                        setupNativeAdListener();
                        createAdLoader();
                        onNativeAdStartLoad();
                    } else {
                        adFailedToLoad(new TAdErrorCode(1204, "adMob builder is null"));
                    }
            }
        });
    }

    @Override
    public void setBidInfo(String bidInfo) {

    }

    @Override
    public boolean isNativeBanner() {
        return false;
    }
    @Override
    public void destroyAd() {
        super.destroyAd();
        // With adLoader null, ads that arrive later are destroyed instead of kept; the title map
        // is cleared and dropped.
        adLoader=null;
        nativeInfoMap.clear();
        nativeInfoMap=null;
        AdLogUtil.Log().d("AdmobNative","destroy");
    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List<View> list, TAdNativeInfo lumAdNativeInfo) {

    }

    @Override
    public void unregisterView(@NonNull TAdNativeInfo lumAdNativeInfo) {

    }

    public void setChoicesPosition(int place){
        this.choicesPosition=place;
    }

    /**
     * 创建AdLoader，设置广告回调和AdChoices位置
     */
    public final void createAdLoader() {
        // The local builder shadows the field and carries the listener attached here into the
        // options and build steps below.
        AdLoader.Builder builder = this.builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                AdLogUtil.Log().e("AdmobNative", "ad load failed, error " + adError.toString());

                // Once the loader has stopped loading, ads already collected are reported as
                // loaded despite this failure, and only an empty result becomes a load failure;
                // while loading continues, the failure is only logged.
                if ((null!=adLoader)&&!adLoader.isLoading()){
                    if (!mNatives.isEmpty()){
                        adLoaded(mNatives);
                    }else{
                        adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                        //加载结束，但没有加载到任何广告
                    }
                }else{
                    AdLogUtil.Log().d("AdmobNative"," adLoader isLoading");
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                adClicked();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adClosed();
            }

            @Override
            public void onAdImpression() {
                AdLogUtil.Log().d("AdmobNative","ad impression");
                adImpression();
            }
        });

        // 位置4按0处理，其余原样传入
        // These options replace those that setupNativeAdListener set, so they carry its video
        // options too.
        NativeAdOptions options = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).setClickToExpandRequested(true).build())
                .setAdChoicesPlacement(choicesPosition==4
                ? NativeAdOptions.ADCHOICES_TOP_LEFT:choicesPosition)
                .build();
        adLoader = builder.withNativeAdOptions(options).build();
    }

    /**
     * 配置NativeAD视频播放的选项并注册加载回调
     */
    public final void setupNativeAdListener() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .setClickToExpandRequested(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                TAdNativeInfo nativeInfo = null;
                if (adLoader != null) {
                    try {
                        // If conversion throws, nativeInfo stays null and reaches filter and getTitle as
                        // null.
                        nativeInfo = PlatformUtil.toAdInfo(nativeAd, mAdt, AdmobNative.this.getTtl(),AdmobNative.this);
                    } catch (Exception ex) {
                    }

                    // filter returns 0 for an ad that passes; any other code rejects the ad and
                    // may later serve as the error code.
                    int filterCode=filter(nativeInfo);
                    //添加到容器
                    if (( filterCode== 0) && !nativeInfoMap.containsKey(nativeInfo.getTitle())) {
                        mNatives.add(nativeInfo);
                        nativeInfoMap.put(nativeInfo.getTitle(), nativeInfo);
                    } else {
                        AdUtil.release(nativeInfo);
                    }

                    // Each ad callback checks whether loading has finished; for a request of three
                    // where one ad is filtered out, adLoaded fires with two ads once the loader
                    // stops loading.
                    if (null!=adLoader&&!adLoader.isLoading()){
                        AdLogUtil.Log().d("AdmobNative"," ad load finish");
                        if (mNatives.size() > 0) {
                            adLoaded(mNatives);
                        } else {
                            // When nothing was kept, the filter code of the last ad received
                            // becomes the error code.
                            adFailedToLoad(new TAdErrorCode(filterCode, "adMob load failed filter"));
                            AdLogUtil.Log().e("AdmobNative", "ad not pass sensitive check or no icon or image filter:" + filterCode);
                        }
                    }
                } else {
                    // The loader is gone after destroyAd, so the ad is destroyed at once rather
                    // than kept.
                    if (null != nativeAd) {
                        nativeAd.destroy();
                    }
                    AdLogUtil.Log().e("AdmobNative", "adLoader is null");
                }
            }
        }).withNativeAdOptions(adOptions);
    }
}
