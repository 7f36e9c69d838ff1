/*
 * Static helper that returns the response headers of a UrlResponseInfo as a HeaderBlock.
 */
package androidx.media3.datasource;

import android.net.http.HeaderBlock;
import android.net.http.UrlResponseInfo;

public abstract class l_2 {
    public static HeaderBlock a(UrlResponseInfo urlResponseInfo) {
        return urlResponseInfo.getHeaders();
    }
}
