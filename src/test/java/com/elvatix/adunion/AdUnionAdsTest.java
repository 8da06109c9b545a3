package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.listener.BannerListener;
import com.elvatix.adunion.listener.InterstitialListener;
import com.elvatix.adunion.listener.SplashListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUnionAdsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private View banner;

    @Before
    public void setUp() throws Exception {
        TestSupport.useConfigServer();
        // Every test needs the channel table loaded; an init failure stops here and shows its
        // message.
        assertEquals("ok", TestSupport.init("demo-app"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bannerLoadsOnTheMainThreadAndPassesClicksOn() {
        new AdUnionBanner().loadBanner(activity, "banner-1", new Banner());
        // The banner view arrives through the main looper, so the test keeps idling until the
        // callback has stored it.
        TestSupport.idleUntil(() -> banner != null);
        // The first event must be the load, delivered on the main thread; the click on the view's
        // first child below must then come out as the second event.
        assertEquals("loaded on main true", events.get(0));
        ((ViewGroup) banner).getChildAt(0).performClick();
        assertEquals("clicked", events.get(1));
    }

    @Test
    public void bannerOfAnUnknownNetworkFails() {
        new AdUnionBanner().loadBanner(activity, "other-network", new Banner());
        // There is no idling before this check, so the failure must be reported inside loadBanner
        // itself.
        assertEquals("failed no ads", events.get(0));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        new AdUnionInterstitial().loadInterstitial(activity, "interstitial-1", new Interstitial());
        TestSupport.idleUntil(() -> !events.isEmpty());
        assertEquals("loaded", events.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A successful load already shows the ad as a dialog, without a separate show call.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Dialog dismissal is delivered as a message on the main looper, so one idle is needed
        // before "closed" is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closed", events.get(1));
    }

    @Test
    public void interstitialOfAnUnknownPositionFails() {
        new AdUnionInterstitial().loadInterstitial(activity, "nope", new Interstitial());
        assertEquals("failed no interstitial ad", events.get(0));
    }

    @Test
    public void splashFillsTheContainerAndIsDismissedAfterTheCountdown() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new AdUnionSplash().loadSplashAd(activity, container, "splash-1", new Splash());
        TestSupport.idleUntil(() -> container.getChildCount() == 1);
        // Putting the splash view into the container raises no callback.
        assertTrue(events.isEmpty());
        // Robolectric advances the paused main looper's clock by five seconds and runs everything
        // due, so the countdown ends without real waiting; the list must then hold exactly one
        // dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[dismissed]", events.toString());
    }

    @Test
    public void splashOfAnUnknownPositionFails() {
        new AdUnionSplash().loadSplashAd(activity, new FrameLayout(activity), "nope", new Splash());
        assertEquals("failed no splash", events.get(0));
    }

    /**
     * Turns each banner callback into a line in events; the load line also records whether the
     * callback ran on the main thread.
     */
    private class Banner implements BannerListener {
        @Override
        public void onBannerLoaded(View view) {
            events.add("loaded on main " + (Looper.myLooper() == Looper.getMainLooper()));
            // The view is kept so the test can wait for it and click into it.
            banner = view;
        }

        @Override
        public void onBannerFailed(String message) {
            events.add("failed " + message);
        }

        @Override
        public void onBannerClicked() {
            events.add("clicked");
        }

        @Override
        public void onBannerClosed() {
            events.add("closed");
        }
    }

    private class Interstitial implements InterstitialListener {
        @Override
        public void onInterstitialLoaded() {
            events.add("loaded");
        }

        @Override
        public void onInterstitialLoadFailed(String message) {
            events.add("failed " + message);
        }

        @Override
        public void onInterstitialClicked() {
            events.add("clicked");
        }

        @Override
        public void onInterstitialClosed() {
            events.add("closed");
        }
    }

    private class Splash implements SplashListener {
        @Override
        public void onSplashDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onSplashLoadFailed(String message) {
            events.add("failed " + message);
        }

        @Override
        public void onSplashClicked() {
            events.add("clicked");
        }
    }
}
