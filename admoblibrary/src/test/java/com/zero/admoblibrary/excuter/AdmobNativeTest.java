/*
 * Tests the native executor end to end and around its ad listener. The executor helper builds one
 * with Host attached and 3 as the last int argument, which each info's getAdt later returns. Most
 * tests call loadAd and Host.idle, then read Host's events and its converted TAdNativeInfo list.
 * withCapturedListener instead runs the two setup steps by hand with a builder subclass that keeps
 * the listener, so tests can hand it FakeNativeAd objects and check duplicates and late arrivals.
 * PlatformUtil's handler and the shared sensitive-word set are reset around each test because both
 * are static.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zero.admoblibrary.FakeNativeAd;
import com.zero.admoblibrary.Host;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.TAdNativeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Host host = new Host();
    /**
     * Set by the builder subclass in withCapturedListener, and null until that runs.
     */
    private NativeAd.OnNativeAdLoadedListener captured;

    @Before
    public void setUp() {
        PlatformUtil.handler = null;
    }

    @After
    public void tearDown() {
        BaseNative.SENSITIVE_WORDS.clear();
    }

    private AdmobNative executor(String placementId, int count) {
        AdmobNative natives = new AdmobNative(activity, "app", placementId, count, 3, null);
        natives.setAllianceListener(host);
        return natives;
    }

    /** Builds the executor's listener and loader as initNative does, keeping the listener to hand it ads. */
    private AdmobNative withCapturedListener() {
        AdmobNative natives = executor("native-unit", 1);
        // Set before setupNativeAdListener and createAdLoader, so forNativeAd below sees the
        // executor's listener and keeps it in captured.
        natives.builder = new AdLoader.Builder(activity, "native-unit") {
            @Override
            public AdLoader.Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
                captured = listener;
                // Still calls the real builder method, so the loader is built as usual.
                return super.forNativeAd(listener);
            }
        };
        natives.setupNativeAdListener();
        natives.createAdLoader();
        return natives;
    }

    @Test
    public void loadsConvertsAndReportsTheBatchOnce() {
        // The spaces around the unit id are expected not to matter: the load still succeeds.
        AdmobNative natives = executor(" native-unit ", 2);
        // These three fields are expected to be copied into every converted info, as the last
        // asserts check.
        natives.mTtl = 3600;
        natives.mAdSource = 2;
        natives.mPriority = 5;
        natives.loadAd();
        Host.idle();

        assertEquals(Arrays.asList("loaded 2"), host.events);
        assertEquals("Test ad 2", host.natives.get(1).getTitle());
        TAdNativeInfo info = host.natives.get(0);
        assertEquals("Test ad 1", info.getTitle());
        assertEquals("Body of test ad 1", info.getDescription());
        assertEquals("Install", info.getAdCallToAction());
        assertEquals("4.5", info.getRating());
        assertNotNull(info.getIcon().getDrawable());
        assertEquals(1, info.getImageList().size());
        TAdNativeInfo.Image image = info.getImageList().get(0);
        assertNotNull(image.getDrawable());
        assertEquals(AdLoader.IMAGE_WIDTH, image.getWidth());
        assertEquals(AdLoader.IMAGE_HEIGHT, image.getHeight());
        // ARGB_8888: four bytes a pixel, in KB.
        assertEquals(AdLoader.IMAGE_WIDTH * AdLoader.IMAGE_HEIGHT * 4 / 1024, image.getSize());
        assertEquals("https://test-ads.invalid/ad/1/image.png", image.getUrl());
        // -62 and 3 are the asserted source and adt values; the 3 is the int argument passed in
        // executor.
        assertEquals(-62, info.getSource());
        assertEquals(3, info.getAdt());
        assertEquals(3600, info.getTtl());
        assertEquals(2, info.getAdSource());
        assertEquals(5, info.getPriority());
    }

    @Test
    public void aCountOfZeroAsksForOneAd() {
        // A count of 0 still yields one ad: the test expects "loaded 1".
        executor("native-unit", 0).loadAd();
        Host.idle();

        assertEquals(Arrays.asList("loaded 1"), host.events);
    }

    @Test
    public void failedLoadWithNoAdsReportsTheError() {
        executor("", 2).loadAd();
        Host.idle();

        assertEquals(Arrays.asList("error 1"), host.events);
    }

    @Test
    public void allAdsFilteredOutReportTheFilterCode() {
        // Every test ad's title contains this phrase, so all ads are filtered out and the error
        // carries FILTER_SENSITIVE instead of a load.
        BaseNative.SENSITIVE_WORDS.add("Test ad");
        executor("native-unit", 2).loadAd();
        Host.idle();

        assertEquals(Arrays.asList("error " + BaseNative.FILTER_SENSITIVE), host.events);
    }

    @Test
    public void aSecondAdWithTheSameTitleIsReleased() {
        AdmobNative natives = withCapturedListener();
        FakeNativeAd first = new FakeNativeAd("Same", false);
        FakeNativeAd second = new FakeNativeAd("Same", false);
        // Fed straight to the listener with no network: the second ad has the same headline, so
        // the test expects it to be kept out and destroyed while the first stays.
        captured.onNativeAdLoaded(first);
        captured.onNativeAdLoaded(second);

        assertEquals(1, natives.mNatives.size());
        assertSame(first, natives.mNatives.get(0).getNativeAdWrapper().getNativeAd());
        assertFalse(first.destroyed);
        assertTrue(second.destroyed);
    }

    @Test
    public void adsArrivingAfterDestroyAreDestroyed() {
        AdmobNative natives = withCapturedListener();
        // Because destroy comes before the ad arrives, the late ad must be destroyed at once, kept
        // out of mNatives and never reported.
        natives.destroyAd();
        FakeNativeAd late = new FakeNativeAd("Late", false);
        captured.onNativeAdLoaded(late);

        assertTrue(late.destroyed);
        assertTrue(natives.mNatives.isEmpty());
        assertEquals(Collections.emptyList(), host.events);
    }

    @Test
    public void aVideoAdGivesOneRatioOnlyEntryAndPlays() {
        FakeNativeAd ad = new FakeNativeAd("Video", true);
        // Converted directly with 3 and 0 as the int arguments. The video path gives one image
        // entry that holds only the media ratio, 16/9 from FakeNativeAd, and starts playback.
        TAdNativeInfo info = PlatformUtil.toAdInfo(ad, 3, 0, executor("native-unit", 1));

        assertEquals(1, info.getImageList().size());
        TAdNativeInfo.Image entry = info.getImageList().get(0);
        assertEquals(16f / 9, entry.getRatio(), 0.001f);
        assertNull(entry.getDrawable());
        assertNull(entry.getUrl());
        assertTrue(ad.played);
    }
}
