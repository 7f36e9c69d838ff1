/*
 * Sets the priority on a UrlRequest.Builder and returns the builder call's result for chaining.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class g_2 {
    public static UrlRequest.Builder a(UrlRequest.Builder builder, int priority) {
        return builder.setPriority(priority);
    }
}
