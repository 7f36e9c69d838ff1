/*
 * Builds the platform AdSelectionFromOutcomesConfig from its builder after all of its fields have
 * been set.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class o_2 {
    public static android.adservices.adselection.AdSelectionFromOutcomesConfig a(android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder builder) {
        return builder.build();
    }
}
