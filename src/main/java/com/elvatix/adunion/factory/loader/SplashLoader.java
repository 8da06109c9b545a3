/*
 * Contract for splash loaders: load requests an ad for adSlot, places it in container and reports
 * back through listener.
 */
package com.elvatix.adunion.factory.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.listener.SplashListener;

public interface SplashLoader {
    void load(Activity activity, ViewGroup container, final AdSlot adSlot, final SplashListener listener);
}
