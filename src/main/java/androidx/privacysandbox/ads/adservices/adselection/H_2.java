/*
 * Sets the coordinator origin URI on a platform GetAdSelectionDataRequest.Builder and returns the
 * builder so that further setters can be chained.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.net.Uri;

public abstract class H_2 {
    public static android.adservices.adselection.GetAdSelectionDataRequest.Builder a(android.adservices.adselection.GetAdSelectionDataRequest.Builder builder, Uri uri) {
        return builder.setCoordinatorOriginUri(uri);
    }
}
