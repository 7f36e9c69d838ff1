/*
 * Static helper that has a UrlRequest read response bytes into the given ByteBuffer.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;

public abstract class A_2 {
    public static void a(UrlRequest urlRequest, ByteBuffer byteBuffer) {
        urlRequest.read(byteBuffer);
    }
}
