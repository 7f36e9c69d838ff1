/*
 * Static helper that passes a StatusListener to UrlRequest.getStatus to get a status report.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class C_2 {
    public static void a(UrlRequest urlRequest, UrlRequest.StatusListener statusListener) {
        urlRequest.getStatus(statusListener);
    }
}
