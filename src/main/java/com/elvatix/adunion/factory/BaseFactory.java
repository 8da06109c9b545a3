package com.elvatix.adunion.factory;

/**
 * Creates a loader from its class name. A null or unknown name throws, and the factories fall
 * back to their empty loader.
 */
public abstract class BaseFactory<T> {

    protected T instantiate(String className, Class<T> type) throws Exception {
        return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
    }
}
