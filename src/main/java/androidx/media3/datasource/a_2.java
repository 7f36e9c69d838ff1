/*
 * Signals a finished upload read to the sink, flagging whether this was the final chunk.
 */
package androidx.media3.datasource;

import android.net.http.UploadDataSink;

public abstract class a_2 {
    public static void a(UploadDataSink uploadDataSink, boolean finalChunk) {
        uploadDataSink.onReadSucceeded(finalChunk);
    }
}
