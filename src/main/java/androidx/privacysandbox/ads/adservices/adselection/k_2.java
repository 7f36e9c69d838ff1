/*
 * Sets the selection signals on a platform AdSelectionFromOutcomesConfig.Builder and returns the
 * builder, so that the remaining config setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.adservices.common.AdSelectionSignals;

public abstract class k_2 {
    public static android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder a(android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder builder, AdSelectionSignals adSelectionSignals) {
        return builder.setSelectionSignals(adSelectionSignals);
    }
}
