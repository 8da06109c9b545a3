// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

    public abstract void onNoAD(AdError error);

    public abstract void onADReceiv();

    public void onADClosed() {
    }

    public void onADClicked() {
    }
}
