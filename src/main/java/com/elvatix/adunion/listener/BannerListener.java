/*
 * Banner callbacks; onBannerLoaded receives the view the caller must place on screen.
 */
package com.elvatix.adunion.listener;

import android.view.View;

public interface BannerListener {

    void onBannerLoaded(View view);

    void onBannerFailed(String message);

    void onBannerClicked();

    void onBannerClosed();
}
