/*
 * Adds one header name and value to a UrlRequest.Builder and returns the builder result.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class i_2 {
    public static UrlRequest.Builder a(UrlRequest.Builder builder, String name, String value) {
        return builder.addHeader(name, value);
    }
}
