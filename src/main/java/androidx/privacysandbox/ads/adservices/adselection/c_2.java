/*
 * Passes a raw, unchecked List of custom audience buyers to a platform AdSelectionConfig.Builder
 * and returns the builder for chaining.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import java.util.List;

public abstract class c_2 {
    public static android.adservices.adselection.AdSelectionConfig.Builder a(android.adservices.adselection.AdSelectionConfig.Builder builder, List list) {
        return builder.setCustomAudienceBuyers(list);
    }
}
