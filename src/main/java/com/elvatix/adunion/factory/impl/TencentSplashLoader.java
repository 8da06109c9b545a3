/*
 * Starts a com.qq.e splash ad in the caller's container and forwards dismiss, failure and click
 * events to SplashListener, each only when the listener is non-null. load makes no further call
 * after constructing the ad.
 */
package com.elvatix.adunion.factory.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.factory.loader.SplashLoader;
import com.elvatix.adunion.listener.SplashListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TencentSplashLoader implements SplashLoader {


    @Override
    public void load(Activity activity, ViewGroup container, final AdSlot adSlot, final SplashListener listener) {
        // No reference to the SplashAD is kept. It is only observed through this listener, and it
        // fills container. adSlot must be non-null.
        new SplashAD(activity, container, adSlot.appId, adSlot.positionId, new SplashADListener() {
            // Presentation, tick and exposure events are dropped because SplashListener has no
            // methods for them, so callers hear nothing until dismiss, failure or click.
            @Override
            public void onADPresent() {

            }

            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onSplashLoadFailed(error.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onSplashClicked();
                }
            }

            // The remaining countdown in millisUntilFinished is ignored.
            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {

            }
        });
    }
}
