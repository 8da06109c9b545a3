/*
 * Starts a banner load: looks up the position's slot under key "1" and runs the loader that
 * BannerFactory picks for that slot's network.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.config.ChannelConfig;
import com.elvatix.adunion.factory.BannerFactory;
import com.elvatix.adunion.listener.BannerListener;

public class AdUnionBanner {

    public void loadBanner(Activity activity, String positionId, BannerListener listener) {
        AdSlot adSlot = ChannelConfig.getChannel("1", positionId);
        // A null slot yields a null network id, and BannerFactory then falls back to its empty
        // loader instead of throwing.
        BannerFactory.create(adSlot == null ? null : adSlot.channel).load(activity, adSlot, listener);
    }
}
