/*
 * Passes a raw, unchecked Map of per-buyer signals to a platform AdSelectionConfig.Builder and
 * returns the builder for chaining.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import java.util.Map;

public abstract class f_2 {
    public static android.adservices.adselection.AdSelectionConfig.Builder a(android.adservices.adselection.AdSelectionConfig.Builder builder, Map map) {
        return builder.setPerBuyerSignals(map);
    }
}
