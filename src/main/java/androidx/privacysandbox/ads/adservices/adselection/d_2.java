/*
 * Sets the decision logic URI on a platform AdSelectionConfig.Builder and returns the builder so
 * that further setters can be chained.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.net.Uri;

public abstract class d_2 {
    public static android.adservices.adselection.AdSelectionConfig.Builder a(android.adservices.adselection.AdSelectionConfig.Builder builder, Uri uri) {
        return builder.setDecisionLogicUri(uri);
    }
}
