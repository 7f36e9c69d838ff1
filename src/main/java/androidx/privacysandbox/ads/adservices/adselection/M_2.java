/*
 * Builds the platform PersistAdSelectionResultRequest from its builder after all of its fields
 * have been set.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class M_2 {
    public static android.adservices.adselection.PersistAdSelectionResultRequest a(android.adservices.adselection.PersistAdSelectionResultRequest.Builder builder) {
        return builder.build();
    }
}
