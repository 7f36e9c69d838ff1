/*
 * Sets whether the builder permits a direct executor and returns the builder result for chaining.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class h_2 {
    public static UrlRequest.Builder a(UrlRequest.Builder builder, boolean allowed) {
        return builder.setDirectExecutorAllowed(allowed);
    }
}
