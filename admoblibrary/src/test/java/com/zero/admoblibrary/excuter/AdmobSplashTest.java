/*
 * Tests the splash executor, which loads an AppOpenAd and shows it over a container. The loaded
 * helper attaches Host and a skip listener that records the static isShowingAd flag at each call.
 * That lets the test see the flag was true when the splash ended through the listener and false
 * afterwards. tearDown resets the flag because it is static and a failing test could leave it set.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zero.admoblibrary.Host;
import com.zero.common.interfacz.OnSkipListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AdmobSplashTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Host host = new Host();
    /** What the skip listener saw of isShowingAd each time it was told. */
    private final List<Boolean> skips = new ArrayList<>();

    @After
    public void tearDown() {
        AdmobSplash.isShowingAd = false;
    }

    private AdmobSplash loaded(Context context, String placementId) {
        AdmobSplash splash = new AdmobSplash(context, "app", placementId, null);
        splash.setAllianceListener(host);
        splash.setOnSkipListener(new OnSkipListener() {
            @Override
            public void onClick() {
                skips.add(AdmobSplash.isShowingAd);
            }
        });
        splash.loadAd();
        Host.idle();
        return splash;
    }

    @Test
    public void showsOnTheActivityAndEndsThroughTheSkipListener() {
        AdmobSplash splash = loaded(activity, "splash-unit");
        assertNotNull(splash.appOpenAd);
        FrameLayout container = new FrameLayout(activity);
        // Show adds one view to the container and reports an impression; the end of the ad then
        // reaches the skip listener once, not Host's closed.
        splash.show(container);

        assertEquals(Arrays.asList("loaded", "impression"), host.events);
        assertEquals(1, container.getChildCount());
        assertEquals(Collections.singletonList(true), skips);
        assertFalse(AdmobSplash.isShowingAd);
        assertNull(splash.appOpenAd);

        splash.destroyAd();
        assertNull(splash.loadCallback);
        assertNull(splash.mListener);
    }

    @Test
    public void aFailedOrThrowingShowReportsTheError() {
        // The application context is not an Activity, so this show fails with code 3 and the flag
        // goes back to false.
        AdmobSplash splash = loaded(activity.getApplicationContext(), "splash-unit");
        splash.show(new FrameLayout(activity));

        assertEquals(Arrays.asList("loaded", "error 3"), host.events);
        assertFalse(AdmobSplash.isShowingAd);

        // A replacement ad whose show throws exercises the exception path, which the test expects
        // to report code 0.
        splash.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity) {
                throw new IllegalStateException("show failed");
            }
        };
        splash.show(new FrameLayout(activity));
        assertEquals(Arrays.asList("loaded", "error 3", "error 0"), host.events);
    }

    @Test
    public void anEmptyPlacementSendsNoRequestAndABlankOneFails() {
        // An empty id sends nothing and reports nothing; a single space is sent and fails with
        // code 1.
        AdmobSplash splash = loaded(activity, "");
        assertEquals(Collections.emptyList(), host.events);
        assertNull(splash.appOpenAd);

        loaded(activity, " ");
        assertEquals(Arrays.asList("error 1"), host.events);
    }
}
