/*
 * Static helper that cancels the given UrlRequest by calling its cancel method.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class z_2 {
    public static void a(UrlRequest urlRequest) {
        urlRequest.cancel();
    }
}
