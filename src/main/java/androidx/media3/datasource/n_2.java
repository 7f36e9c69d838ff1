/*
 * Casts an untyped engine object to HttpEngine; any other type throws ClassCastException.
 */
package androidx.media3.datasource;

import android.net.http.HttpEngine;

public abstract class n_2 {
    public static HttpEngine a(Object engine) {
        return (HttpEngine) engine;
    }
}
