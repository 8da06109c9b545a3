// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Part of the stand-in for Tencent's ad SDK (not the real SDK): answers loads and draws the
 * placeholder ad that the stand-in shows.
 */
public final class Placeholder {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Answers a load on the main looper: an ad when both ids are non-empty, else a no-ad error. */
    public static void answer(String appId, String posId, Runnable onAd, Consumer<AdError> onNoAd) {
        MAIN.post(() -> {
            if (appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty()) {
                onAd.run();
            } else {
                onNoAd.accept(new AdError(5004, "no ad for app id '" + appId + "' and position id '" + posId + "'"));
            }
        });
    }

    /** A solid coloured view with the word "AD" on it; a click on it runs onClick. */
    public static TextView view(Context context, int color, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
