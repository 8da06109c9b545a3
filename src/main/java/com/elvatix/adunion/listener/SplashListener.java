/*
 * Splash callbacks; a failure carries a message, and a dismissal ends the splash.
 */
package com.elvatix.adunion.listener;

public interface SplashListener {

    void onSplashDismissed();

    void onSplashLoadFailed(String message);

    void onSplashClicked();
}
