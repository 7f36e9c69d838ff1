/*
 * Static helper that returns the URL recorded in a UrlResponseInfo.
 */
package androidx.media3.datasource;

import android.net.http.UrlResponseInfo;

public abstract class f_2 {
    public static String a(UrlResponseInfo urlResponseInfo) {
        return urlResponseInfo.getUrl();
    }
}
