package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.elvatix.adunion.TestSupport;
import com.elvatix.adunion.config.ChannelConfig;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.Ad4399.R;
import com.qq.e.ads.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Ad4399AgentTest {
    /**
     * The process shares one list, so it is cleared in setUp to keep out the reports of earlier
     * tests.
     */
    private final List<String> reports = ADManager.getInstance().reports;
    private Activity activity;
    private Ad4399Agent agent;

    @Before
    public void setUp() throws Exception {
        TestSupport.useConfigServer();
        // The list is cleared before init, so init's own report lands at index zero.
        reports.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        agent = new Ad4399Agent();
        agent.init(activity);
    }

    private void loadSource(String appId, String position) {
        agent.loadAdSource(new ADSourceParam(appId));
        // loadAdSource fetches asynchronously; waiting until the position resolves ensures that
        // the channel table is in place.
        TestSupport.idleUntil(() -> ChannelConfig.getChannel("1", position) != null);
    }

    @Test
    public void initAsksForPermissionsAndTheSourceFetchesItsConfig() {
        assertEquals("initFinish ", reports.get(0));
        // init must have asked for at least one runtime permission.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        loadSource("demo-app-2", "banner-2");
        // The second app id's table supplies its own slot for banner-2.
        assertEquals("tx-banner-2", ChannelConfig.getChannel("1", "banner-2").positionId);
    }

    @Test
    public void bannerOpensInTheBottomContainerReportsAndCloses() {
        loadSource("demo-app", "banner-1");
        ADParam param = new ADParam(1, "banner-1");
        agent.loadBanner(param);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // loadBanner has already appended the banner container as the content view's last child,
        // so the container is taken before opening.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        agent.openBanner(param);
        TestSupport.idleUntil(() -> reports.contains("openSuccess 1"));
        // The opened ad is a BannerView placed inside that container.
        assertTrue(container.getChildAt(0) instanceof BannerView);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        agent.closeBanner(param);
        // closeBanner empties the container at once, without idling.
        assertEquals(0, container.getChildCount());
        // The click on the view's first child adds "onADTJ 1 2 1" and then "clicked 1" after
        // openSuccess, and closing adds "closed 1".
        assertEquals(Arrays.asList("loadSuccess 1", "onADTJ 1 0 1", "onADTJ 1 1 1", "openSuccess 1",
                "onADTJ 1 2 1", "clicked 1", "closed 1"), reports.subList(1, reports.size()));
    }

    @Test
    public void bannerOfAnUnknownCodeReportsFailure() {
        loadSource("demo-app", "banner-1");
        // An unknown code still reports loadSuccess when loading; the failure shows only when
        // opening.
        agent.loadBanner(new ADParam(2, "nope"));
        agent.openBanner(new ADParam(2, "nope"));
        assertEquals(Arrays.asList("loadSuccess 2", "onADTJ 2 0 0", "openFail 2"), reports.subList(1, reports.size()));
    }

    @Test
    public void interstitialOpensAndShowsOrReportsFailure() {
        loadSource("demo-app", "interstitial-1");
        // There is no loadIntersitial call first: opening loads and shows the ad in one step.
        agent.openIntersitial(new ADParam(3, "interstitial-1"));
        TestSupport.idleUntil(() -> reports.contains("openSuccess 3"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        agent.openIntersitial(new ADParam(4, "nope"));
        // There is no idling before this check, so the failure report must be made inside
        // openIntersitial.
        assertTrue(reports.contains("openFail 4"));
    }

    @Test
    public void splashActivityShowsTheAdAndHandsBackWhenDismissed() {
        loadSource("demo-app", "splash-1");
        ADParam param = new ADParam(5, "splash-1");
        agent.openSplash(param);
        // openSplash does not show the ad itself; it starts Ad4399SplashActivity with the code,
        // the app id from loadAdSource and the ADParam as extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ad4399SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("splash-1", intent.getStringExtra("code"));
        assertEquals("demo-app", intent.getStringExtra("appid"));
        assertEquals(param, intent.getSerializableExtra("adparam"));

        // The activity is built here from that intent, because Robolectric only records started
        // activities and does not launch them.
        Activity splash = Robolectric.buildActivity(Ad4399SplashActivity.class, intent).setup().get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        TestSupport.idleUntil(() -> container.getChildCount() == 1);
        // Five seconds of looper time run the splash countdown; the activity then finishes and
        // reports enterMainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList("onADTJ 5 0 1", "onADTJ 5 1 1", "enterMainActivity"), reports.subList(1, reports.size()));
    }

    @Test
    public void splashClickIsReportedAsSuccessAndHandsBackOnResume() {
        loadSource("demo-app", "splash-1");
        agent.openSplash(new ADParam(6, "splash-1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<Ad4399SplashActivity> controller = Robolectric.buildActivity(Ad4399SplashActivity.class, intent).setup();
        ViewGroup container = controller.get().findViewById(R.id.splash_container);
        TestSupport.idleUntil(() -> container.getChildCount() == 1);
        container.getChildAt(0).performClick();
        // Here it is the pause and resume after the click that hands back, not the countdown; the
        // click's report comes before the other one.
        controller.pause().resume();
        assertEquals(Arrays.asList("onADTJ 6 2 1", "onADTJ 6 1 1", "enterMainActivity"), reports.subList(1, reports.size()));
    }

    @Test
    public void splashActivityWithoutAppIdHandsBackAtOnce() {
        Intent intent = new Intent(activity, Ad4399SplashActivity.class).putExtra("code", "splash-1");
        Activity splash = Robolectric.buildActivity(Ad4399SplashActivity.class, intent).setup().get();
        // Without the appid extra, the activity finishes during setup and hands back straight
        // away.
        assertTrue(splash.isFinishing());
        assertEquals("enterMainActivity", reports.get(reports.size() - 1));
    }
}
