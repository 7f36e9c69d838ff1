/*
 * Static helper that starts the given UrlRequest by calling its start method.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class B_2 {
    public static void a(UrlRequest urlRequest) {
        urlRequest.start();
    }
}
