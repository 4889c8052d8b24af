/*
 * Registers AdMob support with the shared ad framework. init can start the Mobile Ads SDK on a
 * pooled background thread and mark the current device as a test device. It also hands the
 * framework's handler to PlatformUtil, where AdmobNative later posts its native loads. The other
 * methods report the source as present and name, for each ad format, the class in this module that
 * serves it, so the framework can create those classes by type.
 */
package com.zero.admoblibrary.check;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.transsion.core.deviceinfo.DeviceInfo;
import com.transsion.core.pool.TranssionPoolManager;
import com.transsion.http.util.MD5;
import com.zero.admoblibrary.excuter.AdmobBanner;
import com.zero.admoblibrary.excuter.AdmobInterstitia;
import com.zero.admoblibrary.excuter.AdmobNative;
import com.zero.admoblibrary.excuter.AdmobRewardedVideo;
import com.zero.admoblibrary.excuter.AdmobSplash;
import com.zero.admoblibrary.holder.NativeAdViewHolder;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseBanner;
import com.zero.common.base.BaseEntirety;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.base.BaseNative;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.base.BaseRewarded;
import com.zero.common.base.BaseSplash;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.interfacz.IBaseAdSummary;
import com.zero.common.utils.AdLogUtil;

import java.util.Arrays;

public class ExistsCheck implements IBaseAdSummary {

    @Override
    public void init(final Context context, AdSourceConfig config) {
        AdLogUtil.Log().d("admob", "isInitAlliance = " + config.isInitAlliance);
        if (config.isInitAlliance) { // 是否初始化谷歌联盟
            // SDK start-up runs on the pool thread, so init returns before it finishes; the
            // test-device setup and the handler copy below run at once on the caller's thread.
            TranssionPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    // admob 初始化
                    try {
                        MobileAds.initialize(context, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                                AdLogUtil.Log().d("admob", "initialize success");
                            }
                        });
                    } catch (Throwable e) {
                        // Any error while starting the SDK is only logged, so a failed start does
                        // not stop the rest of init.
                        AdLogUtil.Log().e("ExistsCheck", "initialize exception");
                    }
                }
            });
        }
        if (config.testDevice) { // 测试设备
            // The Android ID is read from system settings first; if that read throws, the ID from
            // DeviceInfo is used instead.
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable t) {
                t.printStackTrace();
                androidId = DeviceInfo.getAndroidID();
            }
            // The ID is MD5-hashed and upper-cased to form the test-device ID, and the request
            // configuration is applied only when that result is not empty.
            String testDeviceId = MD5.MD5Encode(androidId).toUpperCase();
            if (!TextUtils.isEmpty(testDeviceId)) {
                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDeviceId)).build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }
        }
        //设置和外部的通道信息
        PlatformUtil.handler = AdSourceConfig.handler;
    }

    @Override
    public boolean checkExist() {
        return true;
    }

    @Override
    public Class<? extends BaseBanner> getBannerClass() {
        return AdmobBanner.class;
    }

    @Override
    public Class<? extends BaseInterstitial> getInterClass() {
        return AdmobInterstitia.class;
    }

    @Override
    public Class<? extends BaseNative> getNativeClass() {
        return AdmobNative.class;
    }

    @Override
    public Class<? extends BaseNativeViewHolder> getNativeViewHolderClass() {
        return NativeAdViewHolder.class;
    }

    @Override
    public Class<? extends BaseSplash> getSplashClass() {
        return AdmobSplash.class;
    }

    @Override
    public Class<? extends BaseEntirety> getEntiretyClass() {
        // Returns null, so this source supplies no class for the entirety format.
        return null;
    }

    @Override
    public Class<? extends BaseRewarded> getRewardedClass() {
        return AdmobRewardedVideo.class;
    }

    /**
     * Does nothing; test devices are set only through config.testDevice in init.
     */
    @Override
    public void setTestMode(int placementMode) {

    }

    @Override
    public int getAdSource() {
        // Fixed source identifier, the same on every call.
        return 2;
    }
}
