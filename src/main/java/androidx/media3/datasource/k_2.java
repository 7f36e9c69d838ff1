/*
 * Attaches an UploadDataProvider to a UrlRequest.Builder, with the provider's callbacks running on
 * the given executor. It returns the builder call's result.
 */
package androidx.media3.datasource;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class k_2 {
    public static UrlRequest.Builder a(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        return builder.setUploadDataProvider(uploadDataProvider, executor);
    }
}
