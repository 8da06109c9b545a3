/*
 * Adapts the com.qq.e InterstitialAD to InterstitialListener: load creates an ad for the slot,
 * attaches callbacks and requests it. On receipt it first reports onInterstitialLoaded and then
 * shows the ad at once, so callers cannot delay display. The ad is held in a field that each load
 * overwrites, and the receive callback shows whatever the field holds at that moment.
 */
package com.elvatix.adunion.factory.impl;

import android.app.Activity;
import android.util.Log;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.factory.loader.InterstitialLoader;
import com.elvatix.adunion.listener.InterstitialListener;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class TencentInterstitialLoader implements InterstitialLoader {
    private InterstitialAD interstitialAd;

    @Override
    public void load(Activity activity, final AdSlot adSlot, final InterstitialListener listener) {
        // adSlot is dereferenced, so it must be non-null; listener may be null.
        interstitialAd = new InterstitialAD(activity, adSlot.appId, adSlot.positionId);
        interstitialAd.setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                // Logs through android.util.Log directly, so this line is written even while
                // Logger is disabled.
                Log.i("AD_DEMO", String.format("LoadInterstitialAd Fail, error code: %d, " +
                                "error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));
                if (listener != null) {
                    listener.onInterstitialLoadFailed(error.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onInterstitialLoaded();
                }
                // show the ad as soon as it has been received
                if (null != interstitialAd) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onInterstitialClicked();
                }
            }

            @Override
            public void onADClosed() {
                super.onADClosed();
                if (listener != null) {
                    listener.onInterstitialClosed();
                }
            }
        });

        interstitialAd.loadAD();
    }
}
