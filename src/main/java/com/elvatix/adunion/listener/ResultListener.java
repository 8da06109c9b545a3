/*
 * Generic success-or-failure callback, where a failure carries a message.
 */
package com.elvatix.adunion.listener;

public interface ResultListener {

    void onSucceed();

    void onFailed(String message);

}
