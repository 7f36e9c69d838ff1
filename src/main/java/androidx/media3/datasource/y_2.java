/*
 * Static helper that tells a UrlRequest to follow its pending redirect.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class y_2 {
    public static void a(UrlRequest urlRequest) {
        urlRequest.followRedirect();
    }
}
