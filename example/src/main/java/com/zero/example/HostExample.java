/*
 * Plays the mediation host against this adapter under Robolectric and prints one line per event.
 * main runs the run method through JUnit, which applies the Robolectric runner, and exits with 0
 * only if it passes. run sets ANDROID_ID and the config, loads the entry class by name and builds
 * each executor from its constructor with a Printer attached. It then loads all of them, drains
 * the loopers, shows each one and binds the first native ad to the view holder. Finally it tries a
 * banner with no placement and destroys every executor and the holder.
 */
package com.zero.example;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zero.common.base.BaseAd;
import com.zero.common.base.BaseBanner;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.base.BaseNative;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.base.BaseRewarded;
import com.zero.common.base.BaseSplash;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.bean.NativeVideoParam;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.interfacz.AllianceListener;
import com.zero.common.interfacz.IBaseAdSummary;
import com.zero.common.interfacz.OnSkipListener;
import com.zero.common.utils.AdmobInitUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the mediation host's part for this adapter under Robolectric, against the
 * stand-ins in stubs/, and prints one line per event. It is not a test; main runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Passed as the second constructor argument to each executor.
     */
    private static final String APP_KEY = "example-app";

    public static void main(String[] args) {
        // JUnitCore hands the class to RobolectricTestRunner, which sets up the Android
        // environment that run needs.
        Result result = JUnitCore.runClasses(HostExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A non-null id lets the check register a test device id, which the next print shows.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f");

        AdSourceConfig config = new AdSourceConfig();
        config.isInitAlliance = true;
        config.testDevice = true;
        // Set before init so the check can share it with the adapter's PlatformUtil, as
        // ExistsCheckTest asserts.
        AdSourceConfig.handler = new Handler(Looper.getMainLooper());
        // Loaded by name as a host would, so from here on only the IBaseAdSummary interface is
        // used.
        IBaseAdSummary check = (IBaseAdSummary) Class.forName("com.zero.admoblibrary.check.ExistsCheck").newInstance();
        check.init(activity, config);
        print("host: checkExist " + check.checkExist() + ", ad source " + check.getAdSource()
                + ", test device ids " + MobileAds.getRequestConfiguration().getTestDeviceIds());

        // Kept in a variable because it is used again for the banner with no placement.
        Constructor<? extends BaseBanner> bannerConstructor = check.getBannerClass()
                .getConstructor(Context.class, String.class, String.class, int.class, TrackInfor.class);
        // Size code 1, which the banner tests map to LARGE_BANNER.
        BaseBanner<?> banner = bannerConstructor.newInstance(activity, APP_KEY, "banner-unit", 1, null);
        BaseInterstitial interstitial = check.getInterClass()
                .getConstructor(Context.class, String.class, String.class, TrackInfor.class)
                .newInstance(activity, APP_KEY, "interstitial-unit", null);
        BaseRewarded rewarded = check.getRewardedClass()
                .getConstructor(Context.class, String.class, String.class, TrackInfor.class)
                .newInstance(activity, APP_KEY, "rewarded-unit", null);
        BaseSplash splash = check.getSplashClass()
                .getConstructor(Context.class, String.class, String.class, TrackInfor.class)
                .newInstance(activity, APP_KEY, "splash-unit", null);
        // Count 2, and 1 as the second int; each converted info returns that int as its adt value.
        BaseNative natives = check.getNativeClass()
                .getConstructor(Context.class, String.class, String.class, int.class, int.class, TrackInfor.class)
                .newInstance(activity, APP_KEY, "native-unit", 2, 1, null);
        // Copied onto the native executor so each converted info reports the same ad source as the
        // check.
        natives.mAdSource = check.getAdSource();
        // Kept in its own variable because its mNatives list is read after loading.
        Printer nativePrinter = new Printer("native");
        banner.setAllianceListener(new Printer("banner"));
        interstitial.setAllianceListener(new Printer("interstitial"));
        rewarded.setAllianceListener(new Printer("rewarded"));
        splash.setAllianceListener(new Printer("splash"));
        natives.setAllianceListener(nativePrinter);
        // The splash ends through this listener, not through the Printer's onClosed.
        splash.setOnSkipListener(new OnSkipListener() {
            @Override
            public void onClick() {
                print("splash: skip listener told that the splash ended");
            }
        });

        // All five load requests are queued before a single idle runs the worker and main loopers.
        banner.loadAd();
        interstitial.loadAd();
        rewarded.loadAd();
        splash.loadAd();
        natives.loadAd();
        idle();

        // Showing comes only after idle, once every load has finished.
        FrameLayout bannerContainer = new FrameLayout(activity);
        banner.show(bannerContainer);
        print("banner: container holds a " + bannerContainer.getChildAt(0).getClass().getSimpleName());
        // Both full-screen formats show on the activity given to their constructors.
        interstitial.show();
        rewarded.show();
        FrameLayout splashContainer = new FrameLayout(activity);
        splash.show(splashContainer);
        print("splash: container holds " + splashContainer.getChildCount() + " view");

        BaseNativeViewHolder holder = check.getNativeViewHolderClass().newInstance();
        // Taken from the Printer's latest batch; get(0) needs at least one ad to have loaded.
        TAdNativeInfo first = nativePrinter.mNatives.get(0);
        // getContainer inflates the NativeAdView that the views below are registered on and that
        // setNativeAd binds.
        NativeAdView adView = (NativeAdView) holder.getContainer(new FrameLayout(activity));
        // With media views on by default, this returns a MediaView.
        View media = holder.createMediaView(activity, first, new NativeVideoParam());
        holder.setMediaView(media);
        holder.setHeadlineView(text(activity, first.getTitle()));
        holder.setBodyView(text(activity, first.getDescription()));
        holder.setCallToActionView(text(activity, first.getAdCallToAction()));
        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(first.getIcon().getDrawable());
        holder.setIconView(icon);
        // Bound after the views are registered, so the print below can read the headline back from
        // the NativeAdView.
        holder.setNativeAd(first);
        print("holder: bound view shows headline \"" + ((TextView) adView.getHeadlineView()).getText()
                + "\" with a " + media.getClass().getSimpleName());

        // An empty placement id, so this load is expected to end in an error line.
        BaseBanner<?> noPlacement = bannerConstructor.newInstance(activity, APP_KEY, "", 0, null);
        noPlacement.setAllianceListener(new Printer("banner without placement"));
        noPlacement.loadAd();
        idle();

        // Calls destroyAd on each through the shared BaseAd type, including the banner that failed
        // to load.
        for (BaseAd ad : new BaseAd[]{banner, interstitial, rewarded, splash, natives, noPlacement}) {
            ad.destroyAd();
        }
        holder.destroy();
        print("host: every executor and the holder destroyed");
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    /** Lets the adapter's worker and the main looper run until they have nothing left. */
    private static void idle() {
        // Worker first, then main, so anything the worker posts to the main looper runs in the
        // same call.
        shadowOf(AdmobInitUtil.getHanderThread().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String line) {
        System.out.println(line);
    }

    /** The host's listener: prints every event it gets. */
    private static final class Printer implements AllianceListener {

        private final String mName;
        private final List<TAdNativeInfo> mNatives = new ArrayList<>();

        Printer(String name) {
            mName = name;
        }

        @Override
        public void onAllianceLoad() {
            print(mName + ": loaded");
        }

        @Override
        public void onAllianceLoad(List<TAdNativeInfo> natives) {
            // Replaces the list so mNatives holds only the latest batch.
            mNatives.clear();
            mNatives.addAll(natives);
            for (TAdNativeInfo info : natives) {
                // Each info is expected to carry at least one image; get(0) throws on an empty
                // list.
                TAdNativeInfo.Image image = info.getImageList().get(0);
                print(mName + ": loaded \"" + info.getTitle() + "\" / \"" + info.getDescription() + "\" / "
                        + info.getAdCallToAction() + " / rating " + info.getRating() + " / image "
                        + image.getWidth() + "x" + image.getHeight() + ", " + image.getSize() + " KB, "
                        + image.getUrl() + " / source " + info.getSource() + ", ad source " + info.getAdSource());
            }
        }

        @Override
        public void onAllianceError(TAdErrorCode errorCode) {
            print(mName + ": error " + errorCode.getErrorCode() + " " + errorCode.getErrorMessage());
        }

        @Override
        public void onShow() {
            print(mName + ": impression");
        }

        @Override
        public void onClicked() {
            print(mName + ": clicked");
        }

        @Override
        public void onClosed() {
            print(mName + ": closed");
        }

        @Override
        public void onRewarded() {
            print(mName + ": reward earned");
        }
    }
}
