/*
 * Static helper that builds a UrlRequest from a configured UrlRequest.Builder.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class s_2 {
    public static UrlRequest a(UrlRequest.Builder builder) {
        return builder.build();
    }
}
