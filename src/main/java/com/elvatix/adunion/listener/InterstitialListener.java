/*
 * Interstitial callbacks covering load success, load failure with message, click and close.
 */
package com.elvatix.adunion.listener;

public interface InterstitialListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String msg);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
