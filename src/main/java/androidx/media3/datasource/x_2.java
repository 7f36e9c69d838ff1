/*
 * Static helper that returns the error code carried by a NetworkException.
 */
package androidx.media3.datasource;

import android.net.http.NetworkException;

public abstract class x_2 {
    public static int a(NetworkException networkException) {
        return networkException.getErrorCode();
    }
}
