// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();
}
