/*
 * Passes a raw, unchecked List of ad selection IDs to a platform
 * AdSelectionFromOutcomesConfig.Builder and returns the builder so that further setters can be
 * chained.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import java.util.List;

public abstract class l_2 {
    public static android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder a(android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder builder, List list) {
        return builder.setAdSelectionIds(list);
    }
}
