/*
 * Sets the HTTP method on a UrlRequest.Builder and returns the builder call's result.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class j_2 {
    public static UrlRequest.Builder a(UrlRequest.Builder builder, String method) {
        return builder.setHttpMethod(method);
    }
}
