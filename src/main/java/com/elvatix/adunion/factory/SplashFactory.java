/*
 * Maps an ad network id string to a splash loader class name and creates it through the
 * singleton's inherited instantiate method. If that throws an Exception, an EmptySplashLoader is
 * returned and the message is logged, so the caller still gets a loader that reports failure.
 */
package com.elvatix.adunion.factory;

import com.elvatix.adunion.factory.impl.EmptySplashLoader;
import com.elvatix.adunion.factory.impl.TencentSplashLoader;
import com.elvatix.adunion.factory.loader.SplashLoader;
import com.elvatix.library.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory which creates a {@link SplashLoader} for an ad network id.
 */
public class SplashFactory extends BaseFactory<SplashLoader> {

    private static final String TAG = "d";
    private static SplashFactory instance;
    /**
     * Only id "1" is registered, so other ids hand instantiate a null class name.
     */
    private static Map<String, String> classNames;

    static {
        instance = new SplashFactory();
        classNames = new HashMap<>();

        classNames.put("1", TencentSplashLoader.class.getName());
    }

    /**
     * Private, so outside code uses the static create method rather than new instances.
     */
    private SplashFactory() {
        super();
    }

    public static SplashLoader create(String channel){
        SplashLoader loader;
        try {
            String className = classNames.get(channel);
            loader = instance.instantiate(className, SplashLoader.class);
            Logger.logInfo(TAG, "splash instantiate success");
        } catch (Exception e) {
            loader = new EmptySplashLoader();
            Logger.logInfo(TAG, "splash instantiate failed,"+e.getMessage());
        }
        return loader;
    }
}
