/*
 * Checks the rewarded executor's show path, with Host recording the callbacks; the loaded helper
 * loads and drains the loopers first. On an activity the test expects impression, reward and close
 * in that order, and the ad dropped. With the application context, show does nothing and the ad is
 * kept.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedVideoTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Host host = new Host();

    private AdmobRewardedVideo loaded(Context context) {
        AdmobRewardedVideo rewarded = new AdmobRewardedVideo(context, "app", "rewarded-unit", null);
        rewarded.setAllianceListener(host);
        rewarded.loadAd();
        Host.idle();
        return rewarded;
    }

    @Test
    public void showsOnTheActivityAndReportsImpressionRewardAndClose() {
        AdmobRewardedVideo rewarded = loaded(activity);
        rewarded.show();

        assertEquals(Arrays.asList("loaded", "impression", "rewarded", "closed"), host.events);
        // The ad is used once: after showing, rewardedAd is null.
        assertNull(rewarded.rewardedAd);

        rewarded.destroyAd();
        // destroyAd also clears the load callback.
        assertNull(rewarded.loadCallback);
    }

    @Test
    public void doesNotShowWithoutAnActivity() {
        AdmobRewardedVideo rewarded = loaded(activity.getApplicationContext());
        rewarded.show();

        assertEquals(Arrays.asList("loaded"), host.events);
        assertNotNull(rewarded.rewardedAd);
    }
}
