/*
 * Creates a UrlRequest.Builder for a URL from an HttpEngine. The callback receives request events,
 * which are dispatched on the given executor.
 */
package androidx.media3.datasource;

import android.net.http.HttpEngine;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class t_2 {
    public static UrlRequest.Builder a(HttpEngine httpEngine, String url, Executor executor, UrlRequest.Callback callback) {
        return httpEngine.newUrlRequestBuilder(url, executor, callback);
    }
}
