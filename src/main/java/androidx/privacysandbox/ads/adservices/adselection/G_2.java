/*
 * Builds the platform GetAdSelectionDataRequest from its builder after all of its fields have been
 * set.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class G_2 {
    public static android.adservices.adselection.GetAdSelectionDataRequest a(android.adservices.adselection.GetAdSelectionDataRequest.Builder builder) {
        return builder.build();
    }
}
