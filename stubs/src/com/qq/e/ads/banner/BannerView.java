// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.Placeholder;

public class BannerView extends FrameLayout {
    private final String appId;
    private final String posId;
    private boolean showClose;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /** The stand-in loads once and does not refresh. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never contacts a server: any non-empty app and position ids yield a placeholder ad
     * on the main looper, unlike the real SDK, which requests ads over the network.
     */
    public void loadAD() {
        Placeholder.answer(appId, posId, () -> {
            removeAllViews();
            addView(Placeholder.view(getContext(), Color.rgb(21, 101, 192), listener::onADClicked),
                    new LayoutParams(LayoutParams.MATCH_PARENT, 150));
            if (showClose) {
                TextView close = new TextView(getContext());
                close.setText("Close");
                close.setTextColor(Color.WHITE);
                close.setBackgroundColor(Color.rgb(183, 28, 28));
                close.setOnClickListener(v -> {
                    removeAllViews();
                    listener.onADClosed();
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            listener.onADReceiv();
        }, listener::onNoAD);
    }
}
