/*
 * Maps an ad network id string to a loader class name and creates the loader through the
 * singleton's inherited instantiate method. If the lookup or creation throws an Exception, the
 * failure is logged and an EmptyInterstitialLoader is returned instead, which reports failure to
 * its listener on load.
 */
package com.elvatix.adunion.factory;

import com.elvatix.adunion.factory.impl.EmptyInterstitialLoader;
import com.elvatix.adunion.factory.impl.TencentInterstitialLoader;
import com.elvatix.adunion.factory.loader.InterstitialLoader;
import com.elvatix.library.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory which creates an {@link InterstitialLoader} for an ad network id.
 */
public class InterstitialFactory extends BaseFactory<InterstitialLoader> {
    private static final String TAG = "c";
    private static InterstitialFactory instance;
    /**
     * Only id "1" is registered, so any other id passes a null class name to instantiate.
     */
    private static Map<String, String> classNames;

    static {
        instance = new InterstitialFactory();
        classNames = new HashMap<>();
        classNames.put("1", TencentInterstitialLoader.class.getName());
    }

    public static InterstitialLoader create(String channel){
        InterstitialLoader loader;
        try {
            String className = classNames.get(channel);
            loader = instance.instantiate(className, InterstitialLoader.class);
            Logger.logInfo(TAG, "interstitial instantiate success");
        } catch (Exception e) {
            Logger.logInfo(TAG, "interstitial instantiate failed,"+e.getMessage());
            loader = new EmptyInterstitialLoader();
        }
        return loader;
    }

}
