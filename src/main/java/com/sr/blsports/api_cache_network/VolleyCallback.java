/*
 * Receives a request's outcome: the response string, or the VolleyError.
 */
package com.sr.blsports.api_cache_network;

import com.android.volley.VolleyError;

public interface VolleyCallback {

    public void onSuccessResponse(String result);

    public void onErrorResponse(VolleyError error);
}
