/*
 * Contract for interstitial loaders: load requests an ad for adSlot in activity and reports back
 * only through listener.
 */
package com.elvatix.adunion.factory.loader;

import android.app.Activity;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.listener.InterstitialListener;

public interface InterstitialLoader {
    void load(Activity activity, final AdSlot adSlot, final InterstitialListener listener);
}
