package com.elvatix.adunion.factory;

import com.elvatix.adunion.factory.impl.EmptyBannerLoader;
import com.elvatix.adunion.factory.impl.TencentBannerLoader;
import com.elvatix.adunion.factory.loader.BannerLoader;
import com.elvatix.library.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory which creates a {@link BannerLoader} for an ad network id.
 */
public class BannerFactory extends BaseFactory<BannerLoader> {
    private static final String TAG = "b";
    private static BannerFactory instance;
    private static Map<String, String> classNames;

    static {
        instance = new BannerFactory();
        classNames = new HashMap<>();
        classNames.put("1", TencentBannerLoader.CANONICAL_NAME);
    }

    /**
     * Resolves a network id to a loader. Any exception while resolving or instantiating falls back
     * to an EmptyBannerLoader, which reports a load failure instead of throwing.
     */
    public static BannerLoader create(String channel) {
        BannerLoader loader;
        try {
            String className = classNames.get(channel);
            loader = instance.instantiate(className, BannerLoader.class);
            Logger.logInfo(TAG, "banner instantiate success");
        } catch (Exception e) {
            Logger.logInfo(TAG, "banner instantiate failed," + e.getMessage());
            loader = new EmptyBannerLoader();
        }
        return loader;
    }
}
