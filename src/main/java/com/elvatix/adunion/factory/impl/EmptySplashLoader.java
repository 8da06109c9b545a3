/*
 * Fallback splash loader: load leaves container untouched and only reports onSplashLoadFailed("no
 * splash") to a non-null listener, synchronously on the calling thread.
 */
package com.elvatix.adunion.factory.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.factory.loader.SplashLoader;
import com.elvatix.adunion.listener.SplashListener;

public class EmptySplashLoader implements SplashLoader {

    @Override
    public void load(Activity activity, ViewGroup container, final AdSlot adSlot, final SplashListener listener) {
        if (listener != null) {
            listener.onSplashLoadFailed("no splash");
        }
    }
}
