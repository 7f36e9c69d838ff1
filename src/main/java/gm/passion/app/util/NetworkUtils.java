/*
 * Answers whether the device has a connected active network, querying ConnectivityManager through
 * the held Application on every call, with no caching.
 */
package gm.passion.app.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Convenience methods to help with network connectivity tasks.
 */
public final class NetworkUtils {
    public final Application application;

    public NetworkUtils(Application application) {
        this.application = application;
    }

    public final boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means no connection; a network that is still connecting also
        // counts as false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
