/*
 * Tests the native view holder that binds a converted ad to a NativeAdView. The shared info comes
 * from PlatformUtil.toAdInfo on a FakeNativeAd, so the bound NativeAd and its MediaContent can be
 * compared by identity. The tests cover inflating the container once, registering the media and
 * headline views, setting the media content before the ad is bound, and when createMediaView gives
 * an ImageView rather than a MediaView. AdSourceConfig.isUseMediaView is static, so tearDown sets
 * it back to true.
 */
package com.zero.admoblibrary.holder;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zero.admoblibrary.FakeNativeAd;
import com.zero.admoblibrary.excuter.AdmobNative;
import com.zero.admoblibrary.util.PlatformUtil;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.bean.NativeVideoParam;
import com.zero.common.bean.TAdNativeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final NativeAdViewHolder holder = new NativeAdViewHolder();
    private final FakeNativeAd ad = new FakeNativeAd("Headline", false);
    private final TAdNativeInfo info =
            PlatformUtil.toAdInfo(ad, 1, 0, new AdmobNative(activity, "app", "native-unit", 1, 1, null));
    /**
     * Filled in by the overriding setNativeAd in the ordering test.
     */
    private MediaContent contentAtBind;

    @After
    public void tearDown() {
        AdSourceConfig.isUseMediaView = true;
    }

    @Test
    public void inflatesOnceRegistersTheViewsAndBindsTheAd() {
        FrameLayout parent = new FrameLayout(activity);
        NativeAdView container = (NativeAdView) holder.getContainer(parent);
        // A second call with a different parent returns the same container, so it is inflated only
        // once.
        assertSame(container, holder.getContainer(new FrameLayout(activity)));

        MediaView media = (MediaView) holder.createMediaView(activity, info, new NativeVideoParam());
        holder.setMediaView(media);
        TextView headline = new TextView(activity);
        holder.setHeadlineView(headline);
        holder.setNativeAd(info);

        assertSame(media, container.getMediaView());
        assertSame(headline, container.getHeadlineView());
        assertSame(ad.getMediaContent(), media.getMediaContent());
        assertSame(ad, container.getNativeAd());

        // destroy drops the holder's view and unbinds the ad from it.
        holder.destroy();
        assertNull(holder.nativeAdView);
        assertNull(container.getNativeAd());
    }

    @Test
    public void setsTheMediaContentBeforeBindingTheAd() {
        // The override reads the media view's content at the moment the ad is bound; if the holder
        // bound the ad before setting the content, contentAtBind would not be the ad's
        // MediaContent.
        holder.nativeAdView = new NativeAdView(activity) {
            @Override
            public void setNativeAd(NativeAd nativeAd) {
                contentAtBind = getMediaView().getMediaContent();
                super.setNativeAd(nativeAd);
            }
        };
        holder.setMediaView(new MediaView(activity));
        holder.setNativeAd(info);

        assertSame(ad.getMediaContent(), contentAtBind);
    }

    @Test
    public void anImageViewOnlyWhenMediaViewsAreOffAndTheFirstImageHasADrawableOrUrl() {
        // With media views on, the default, a MediaView comes back even though the first image has
        // a drawable.
        assertTrue(holder.createMediaView(activity, info, null) instanceof MediaView);

        // With media views off, an ImageView comes back only if the first image has a drawable or
        // a URL; an empty image or an empty list falls back to a MediaView.
        AdSourceConfig.isUseMediaView = false;
        ImageView image = (ImageView) holder.createMediaView(activity, info, null);
        TAdNativeInfo.Image urlOnly = new TAdNativeInfo.Image();
        urlOnly.setUrl("https://fake.invalid/image.png");
        info.setImageList(Collections.singletonList(urlOnly));
        assertTrue(holder.createMediaView(activity, info, null) instanceof ImageView);
        info.setImageList(Collections.singletonList(new TAdNativeInfo.Image()));
        assertTrue(holder.createMediaView(activity, info, null) instanceof MediaView);
        info.setImageList(Collections.<TAdNativeInfo.Image>emptyList());
        assertTrue(holder.createMediaView(activity, info, null) instanceof MediaView);

        holder.getContainer(new FrameLayout(activity));
        // An ImageView given to setMediaView is registered as the container's image view.
        holder.setMediaView(image);
        assertSame(image, holder.nativeAdView.getImageView());
    }
}
