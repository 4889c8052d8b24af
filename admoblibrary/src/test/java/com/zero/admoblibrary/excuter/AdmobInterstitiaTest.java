/*
 * Exercises the interstitial executor: loading through the loaded helper, showing on an activity,
 * and the callbacks that use up the ad. The helper checks that isLoaded is false right after
 * loadAd and true only after Host.idle, so a load completes only once the loopers run.
 */
package com.zero.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;

import com.zero.admoblibrary.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitiaTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Host host = new Host();

    private AdmobInterstitia loaded(Context context) {
        AdmobInterstitia interstitial = new AdmobInterstitia(context, "app", "interstitial-unit", null);
        interstitial.setAllianceListener(host);
        interstitial.loadAd();
        assertFalse(interstitial.isLoaded());
        Host.idle();
        assertTrue(interstitial.isLoaded());
        return interstitial;
    }

    @Test
    public void showsOnTheActivityAndDropsTheAdWhenDismissed() {
        AdmobInterstitia interstitial = loaded(activity);
        interstitial.show();

        // Showing on an activity reports closed once the ad is dismissed, and after that the ad no
        // longer counts as loaded.
        assertEquals(Arrays.asList("loaded", "closed"), host.events);
        assertFalse(interstitial.isLoaded());

        interstitial.destroyAd();
        assertNull(interstitial.loadCallback);
    }

    @Test
    public void showWithAnApplicationContextDoesNothing() {
        // Built with the application context, which is not an Activity, so show has nothing to
        // show on and the ad stays loaded.
        AdmobInterstitia interstitial = loaded(activity.getApplicationContext());
        interstitial.show();

        assertEquals(Arrays.asList("loaded"), host.events);
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void failedShowDropsTheAdAndReportsTheError() {
        AdmobInterstitia interstitial = loaded(activity);
        // Calling show with a null activity on the loaded ad makes the show fail; the test expects
        // code 3 and the ad dropped.
        interstitial.interstitialAd.show(null);

        assertEquals(Arrays.asList("loaded", "error 3"), host.events);
        assertFalse(interstitial.isLoaded());
    }
}
