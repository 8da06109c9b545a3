/*
 * Callback pair for a network result: the value on success, or Volley's error.
 */
package com.elvatix.library.network;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {

    void onSuccess(T result);

    void onError(VolleyError error);
}
