/*
 * Static helper that tells an UploadDataSink its rewind succeeded.
 */
package androidx.media3.datasource;

import android.net.http.UploadDataSink;

public abstract class b_2 {
    public static void a(UploadDataSink uploadDataSink) {
        uploadDataSink.onRewindSucceeded();
    }
}
