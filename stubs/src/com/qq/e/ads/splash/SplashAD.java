// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.qq.e.comm.util.Placeholder;

public class SplashAD {
    private static final long SHOW_MILLIS = 3000;

    /** Loads as it is built: the ad fills the container, counts down and is then dismissed. */
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        Placeholder.answer(appId, posId, () -> {
            container.addView(Placeholder.view(activity, Color.rgb(46, 125, 50), listener::onADClicked),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            tick(listener, SHOW_MILLIS);
        }, listener::onNoAD);
    }

    private static void tick(SplashADListener listener, long millisUntilFinished) {
        if (millisUntilFinished <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(millisUntilFinished);
        Placeholder.MAIN.postDelayed(() -> tick(listener, millisUntilFinished - 1000), 1000);
    }
}
