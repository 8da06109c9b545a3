// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;

import com.qq.e.comm.util.Placeholder;

public class InterstitialAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.answer(appId, posId, listener::onADReceive, listener::onNoAD);
    }

    /** Shows the ad in a dialog; its dismissal reaches onADClosed. */
    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(Placeholder.view(activity, Color.rgb(106, 27, 154), listener::onADClicked),
                new ViewGroup.LayoutParams(600, 600));
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
    }
}
