/*
 * Checks the entry class a host finds by reflection. After init it must report itself present,
 * hand out each executor and holder class, share the config's handler with PlatformUtil, and set
 * up MobileAds. setUp resets the MobileAds request configuration and tearDown clears both static
 * handlers, because both tests read or write that process-wide state and would otherwise see each
 * other's values.
 */
package com.zero.admoblibrary.check;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.zero.admoblibrary.excuter.AdmobBanner;
import com.zero.admoblibrary.excuter.AdmobInterstitia;
import com.zero.admoblibrary.excuter.AdmobNative;
import com.zero.admoblibrary.excuter.AdmobRewardedVideo;
import com.zero.admoblibrary.excuter.AdmobSplash;
import com.zero.admoblibrary.holder.NativeAdViewHolder;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.bean.AdSourceConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExistsCheckTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final AdSourceConfig config = new AdSourceConfig();

    @Before
    public void setUp() {
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
    }

    @After
    public void tearDown() {
        AdSourceConfig.handler = null;
        PlatformUtil.handler = null;
    }

    @Test
    public void registersExecutorsStartsMobileAdsAndSetsTestDevice() throws InterruptedException {
        // The expected test device id below is derived from this ANDROID_ID value, so changing it
        // changes the asserted list.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // Both flags on, the setting under which init is expected to start MobileAds and add the
        // test device.
        config.isInitAlliance = true;
        config.testDevice = true;
        AdSourceConfig.handler = new Handler(Looper.getMainLooper());
        ExistsCheck check = new ExistsCheck();

        check.init(context, config);

        assertTrue(check.checkExist());
        assertSame(AdmobBanner.class, check.getBannerClass());
        assertSame(AdmobInterstitia.class, check.getInterClass());
        assertSame(AdmobNative.class, check.getNativeClass());
        assertSame(NativeAdViewHolder.class, check.getNativeViewHolderClass());
        assertSame(AdmobSplash.class, check.getSplashClass());
        assertSame(AdmobRewardedVideo.class, check.getRewardedClass());
        // The check offers no entirety class, and the test pins that it is null.
        assertNull(check.getEntiretyClass());
        assertEquals(2, check.getAdSource());
        assertSame(AdSourceConfig.handler, PlatformUtil.handler);
        // MD5 of "abc", upper case.
        assertEquals(Collections.singletonList("900150983CD24FB0D6963F7D28E17F72"),
                MobileAds.getRequestConfiguration().getTestDeviceIds());
        // MobileAds initialization completes asynchronously, so this polls up to 200 times at 10
        // ms, about 2 seconds, before the assert fails.
        for (int i = 0; i < 200 && MobileAds.getInitializationStatus() == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(MobileAds.getInitializationStatus());
    }

    @Test
    public void setsNoTestDeviceWhenTestModeIsOffOrTheIdIsMissing() {
        // First pass: an id is set but testDevice is still false in the fresh config, so no ids
        // are expected.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        new ExistsCheck().init(context, config);
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().isEmpty());

        // Second pass: test mode is on but ANDROID_ID is null, so there is nothing to derive an id
        // from and the list stays empty.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        config.testDevice = true;
        new ExistsCheck().init(context, config);
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().isEmpty());
    }
}
