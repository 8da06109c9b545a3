/*
 * A single process-wide client owns one Volley queue, created on the first request from the
 * context kept by AdUnionSdk.init, so init has to run before any request; each body or error goes
 * to the caller's ResponseListener.
 */
package com.elvatix.library.network;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elvatix.adunion.core.AdUnionSdk;
import com.elvatix.library.util.HttpHeaders;

import java.util.Map;

/**
 * Sends GET requests through Volley with the SDK's request headers. Results reach the listener on
 * the main thread.
 */
public class NetworkClient {
    private static NetworkClient instance;
    private RequestQueue requestQueue;

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    public void request(String url, final ResponseListener<String> listener) {
        if (requestQueue == null) {
            // The queue is built once, from the context stored by AdUnionSdk.init, and is reused
            // for every later request.
            requestQueue = Volley.newRequestQueue(AdUnionSdk.getContext());
        }
        requestQueue.add(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            // Headers are rebuilt for each request when Volley sends it, from the SDK context at
            // that moment rather than a value captured once.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return HttpHeaders.buildHeaders(AdUnionSdk.getContext());
            }
        });
    }
}
