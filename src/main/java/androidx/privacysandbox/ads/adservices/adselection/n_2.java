/*
 * Sets the seller identifier on a platform AdSelectionFromOutcomesConfig.Builder and returns the
 * builder, so that further setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.adservices.common.AdTechIdentifier;

public abstract class n_2 {
    public static android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder a(android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder builder, AdTechIdentifier adTechIdentifier) {
        return builder.setSeller(adTechIdentifier);
    }
}
