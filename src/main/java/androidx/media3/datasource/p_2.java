/*
 * Static helper that returns the HTTP status code recorded in a UrlResponseInfo.
 */
package androidx.media3.datasource;

import android.net.http.UrlResponseInfo;

public abstract class p_2 {
    public static int a(UrlResponseInfo urlResponseInfo) {
        return urlResponseInfo.getHttpStatusCode();
    }
}
