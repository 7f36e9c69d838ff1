/*
 * Static helper that returns the HTTP status text from a UrlResponseInfo.
 */
package androidx.media3.datasource;

import android.net.http.UrlResponseInfo;

public abstract class q_2 {
    public static String a(UrlResponseInfo urlResponseInfo) {
        return urlResponseInfo.getHttpStatusText();
    }
}
