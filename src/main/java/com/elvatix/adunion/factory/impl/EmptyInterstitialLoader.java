/*
 * Fallback interstitial loader that requests nothing: load only reports onInterstitialLoadFailed
 * to a non-null listener, synchronously on the calling thread.
 */
package com.elvatix.adunion.factory.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.factory.loader.InterstitialLoader;
import com.elvatix.adunion.listener.InterstitialListener;

public class EmptyInterstitialLoader implements InterstitialLoader {
    @Override
    public void load(Activity activity, final AdSlot adSlot, final InterstitialListener listener) {
        if (listener != null) {
            listener.onInterstitialLoadFailed("no interstitial ad");
        }
    }
}
