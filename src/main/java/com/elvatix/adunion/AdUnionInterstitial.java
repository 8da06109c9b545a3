/*
 * Starts an interstitial load: looks up the position's slot under key "2" and runs the loader that
 * InterstitialFactory picks for that slot's network.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.config.ChannelConfig;
import com.elvatix.adunion.factory.InterstitialFactory;
import com.elvatix.adunion.listener.InterstitialListener;

public class AdUnionInterstitial {

    public void loadInterstitial(Activity activity, String positionId, InterstitialListener listener) {
        AdSlot adSlot = ChannelConfig.getChannel("2", positionId);
        // An unknown position gives a null slot, so the factory receives a null network id and the
        // loader receives the null slot.
        InterstitialFactory.create(adSlot == null ? null : adSlot.channel).load(activity, adSlot, listener);
    }
}
