/*
 * Drives the banner executor through load, show, listener callbacks and destroy, with Host
 * recording what the executor reports. Each test builds its executor through the banner helper,
 * which wires Host in before any load. Host.idle then runs the queued work on the worker and main
 * loopers before anything is asserted.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zero.admoblibrary.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdmobBannerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Host host = new Host();

    private AdmobBanner banner(String placementId, int size) {
        AdmobBanner banner = new AdmobBanner(activity, "app", placementId, size, null);
        banner.setAllianceListener(host);
        return banner;
    }

    @Test
    public void loadsShowsForwardsClickAndCloseAndDestroys() {
        AdmobBanner banner = banner("banner-unit", 1);
        banner.loadAd();
        Host.idle();
        FrameLayout container = new FrameLayout(activity);
        banner.show(container);
        // Clicks and closes are driven by calling the AdListener on the executor's adView
        // directly.
        AdView shown = banner.adView;
        shown.getAdListener().onAdClicked();
        shown.getAdListener().onAdClosed();

        assertEquals(Arrays.asList("loaded", "clicked", "closed"), host.events);
        assertSame(shown, container.getChildAt(0));

        // After destroy the view is dropped and its listener cleared, and getBanner builds a
        // different view rather than returning the old one.
        banner.destroyAd();
        assertNull(banner.adView);
        assertNull(shown.getAdListener());
        assertNotSame(shown, banner.getBanner());
    }

    @Test
    public void mapsEachSizeCode() {
        // The array index is the size code: 1 and 3 both give LARGE_BANNER, and 0 and 4 both give
        // BANNER.
        AdSize[] expected = {AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER, AdSize.BANNER};
        for (int code = 0; code < expected.length; code++) {
            assertSame("size code " + code, expected[code], banner("banner-unit", code).getBanner().getAdSize());
        }
    }

    @Test
    public void failedLoadReportsCodeAndMessage() {
        // An empty placement id makes the load fail; the test expects code 1 with a message
        // starting with "Invalid request".
        banner("", 0).loadAd();
        Host.idle();

        assertEquals(Arrays.asList("error 1"), host.events);
        assertTrue(host.error.getErrorMessage().startsWith("Invalid request"));
    }
}
