import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.norneVio.ADManager;
import com.norneVio.ADAgents.Ad4399Agent;
import com.norneVio.ADAgents.Ad4399SplashActivity;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import configserver.ConfigServer;

/**
 * The example: plays the host ad framework's part under Robolectric. It starts the config server's
 * stand-in, creates an activity and the agent, and calls the agent as the framework would; the
 * host stand-in prints every report ("[host] ..."). It is no test and asserts nothing.
 * Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        HttpServer server = ConfigServer.start();
        System.setProperty("adunion.config.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo phone = new PackageInfo();
        phone.packageName = "com.android.phone";
        shadowOf(activity.getPackageManager()).installPackage(phone);

        Ad4399Agent agent = new Ad4399Agent();
        agent.init(activity);
        agent.loadAdSource(new ADSourceParam("demo-app"));
        waitFor(2);

        step("banner");
        ADParam banner = new ADParam(1, "banner-1");
        agent.loadBanner(banner);
        agent.openBanner(banner);
        waitFor(1);
        agent.closeBanner(banner);

        step("interstitial");
        ADParam interstitial = new ADParam(2, "interstitial-1");
        agent.loadIntersitial(interstitial);
        agent.openIntersitial(interstitial);
        waitFor(1);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(0.1);
        agent.closeIntersitial(interstitial);

        step("splash");
        ADParam splash = new ADParam(3, "splash-1");
        agent.loadSplash(splash);
        agent.openSplash(splash);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity splashActivity = Robolectric.buildActivity(Ad4399SplashActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !splashActivity.isFinishing(); i++) {
            waitFor(0.1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        step("done: the host was told " + ADManager.getInstance().reports.size() + " reports");
        server.stop(0);
    }

    private static void step(String name) {
        System.out.println("[example] " + name);
    }

    /** Lets network answers arrive and runs the main looper, as the host app's would run. */
    private static void waitFor(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
