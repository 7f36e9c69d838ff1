/*
 * Builds the platform AdSelectionConfig from its builder after all of its fields have been set.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class i_2 {
    public static android.adservices.adselection.AdSelectionConfig a(android.adservices.adselection.AdSelectionConfig.Builder builder) {
        return builder.build();
    }
}
