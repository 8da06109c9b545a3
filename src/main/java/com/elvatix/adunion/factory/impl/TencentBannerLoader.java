/*
 * Adapts the com.qq.e BannerView to BannerListener: load builds a view for the slot's appId and
 * positionId, wires the SDK callbacks to the listener, and then starts the request. Only the
 * loaded callback is posted to the UI thread through ThreadUtil. Failure, close and click are
 * forwarded on whatever thread the SDK uses. The view is kept in a field so the posted Runnable
 * can hand it over, and each load call replaces it.
 */
package com.elvatix.adunion.factory.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.factory.loader.BannerLoader;
import com.elvatix.adunion.listener.BannerListener;
import com.elvatix.library.util.Logger;
import com.elvatix.library.util.ThreadUtil;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class TencentBannerLoader implements BannerLoader {
    private static final String TAG = "d";
    public static final String CANONICAL_NAME = TencentBannerLoader.class.getCanonicalName();

    private BannerView bannerView = null;

    @Override
    public void load(Activity activity, final AdSlot adSlot, final BannerListener listener) {
        // adSlot is dereferenced here, so it must be non-null; listener may be null, because every
        // callback checks it.
        bannerView = new BannerView(activity, ADSize.BANNER, adSlot.appId, adSlot.positionId);
        bannerView.setShowClose(true);
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // The error code goes only to the debug log; the listener receives just the
                // message text.
                Logger.logDebug(TAG,
                        "BannerNoAD，eCode=" + error.getErrorCode());
                if (listener != null) {
                    listener.onBannerFailed(error.getErrorMsg());
                }
            }

            @Override
            public void onADReceiv() {
                Logger.logDebug(TAG, "ONBannerReceive");
                // The Runnable reads the field when it runs, so if load is called again before
                // then, the newer view is the one handed to the listener.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBannerLoaded(bannerView);
                        }
                    }
                });
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onBannerClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onBannerClicked();
                }
            }
        });

        // Starts the request after the listener is attached; results arrive later through the
        // callbacks above.
        bannerView.loadAD();
    }
}
