package com.elvatix.adunion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvatix.adunion.listener.ResultListener;
import com.norneVio.ADAgents.AD4399API;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/** Starts the config server's stand-in once, points the SDK at it and waits for callbacks. */
public final class TestSupport {
    private static HttpServer configServer;

    public static void useConfigServer() throws Exception {
        if (configServer == null) {
            configServer = ConfigServer.start();
        }
        useServer(configServer);
    }

    public static void useServer(HttpServer server) {
        usePort(server.getAddress().getPort());
    }

    /** Points the SDK's config server setting at this machine's loopback port. */
    public static void usePort(int port) {
        System.setProperty("adunion.config.server", "http://127.0.0.1:" + port);
    }

    /** Inits the SDK as an app does; returns "ok" or the failure message. */
    public static String init(String appId) {
        final AtomicReference<String> result = new AtomicReference<>();
        AD4399API.getInstance().init(RuntimeEnvironment.getApplication(), appId, new ResultListener() {
            @Override
            public void onSucceed() {
                result.set("ok");
            }

            @Override
            public void onFailed(String message) {
                result.set(String.valueOf(message));
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
