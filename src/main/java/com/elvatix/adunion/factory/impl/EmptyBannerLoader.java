/*
 * Fallback banner loader that never requests an ad: load only reports onBannerFailed("no ads") to
 * a non-null listener, on the calling thread.
 */
package com.elvatix.adunion.factory.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.factory.loader.BannerLoader;
import com.elvatix.adunion.listener.BannerListener;

public class EmptyBannerLoader implements BannerLoader {
    @Override
    public void load(Activity activity, final AdSlot adSlot, final BannerListener listener) {
        if (listener != null) {
            listener.onBannerFailed("no ads");
        }
    }
}
