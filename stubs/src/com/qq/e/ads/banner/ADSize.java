// Stand-in for Tencent's ad SDK (com.qq.e), not the real SDK: a plain replacement so that the loaders run.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
