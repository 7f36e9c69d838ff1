/*
 * Sets the seller identifier on a platform AdSelectionConfig.Builder and returns the builder, so
 * that further setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.adservices.common.AdTechIdentifier;

public abstract class e_2 {
    public static android.adservices.adselection.AdSelectionConfig.Builder a(android.adservices.adselection.AdSelectionConfig.Builder builder, AdTechIdentifier adTechIdentifier) {
        return builder.setSeller(adTechIdentifier);
    }
}
