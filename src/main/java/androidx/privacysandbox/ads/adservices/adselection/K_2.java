/*
 * Sets the seller identifier on a platform PersistAdSelectionResultRequest.Builder and returns the
 * builder, so further setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.adservices.common.AdTechIdentifier;

public abstract class K_2 {
    public static android.adservices.adselection.PersistAdSelectionResultRequest.Builder a(android.adservices.adselection.PersistAdSelectionResultRequest.Builder builder, AdTechIdentifier adTechIdentifier) {
        return builder.setSeller(adTechIdentifier);
    }
}
