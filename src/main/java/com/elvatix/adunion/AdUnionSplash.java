/*
 * Starts a splash load into the caller's container: looks up the position's slot under key "3" and
 * runs the loader that SplashFactory picks for its network.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.config.ChannelConfig;
import com.elvatix.adunion.factory.SplashFactory;
import com.elvatix.adunion.listener.SplashListener;

public class AdUnionSplash {

    public void loadSplashAd(Activity activity, ViewGroup container, String positionId, SplashListener listener) {
        AdSlot adSlot = ChannelConfig.getChannel("3", positionId);
        // The container is passed through unchanged; a null slot reaches the factory as a null
        // network id and reaches the loader as null.
        SplashFactory.create(adSlot == null ? null : adSlot.channel).load(activity, container, adSlot, listener);
    }
}
