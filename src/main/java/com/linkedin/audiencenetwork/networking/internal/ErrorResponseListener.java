/*
 * Forwards each Volley request error to the static VolleyHttpRequest.onRequestError handler and
 * adds no handling of its own.
 */
package com.linkedin.audiencenetwork.networking.internal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyHttpRequest.onRequestError(volleyError);
    }
}
