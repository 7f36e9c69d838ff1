/*
 * Sets the seller signals on a platform AdSelectionConfig.Builder and returns the builder, so that
 * the remaining config setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.adservices.common.AdSelectionSignals;

public abstract class g_2 {
    public static android.adservices.adselection.AdSelectionConfig.Builder a(android.adservices.adselection.AdSelectionConfig.Builder builder, AdSelectionSignals adSelectionSignals) {
        return builder.setSellerSignals(adSelectionSignals);
    }
}
