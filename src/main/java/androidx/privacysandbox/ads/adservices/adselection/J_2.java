/*
 * Sets the long ad selection ID on a platform PersistAdSelectionResultRequest.Builder and returns
 * the builder so that further setters can be chained.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class J_2 {
    public static android.adservices.adselection.PersistAdSelectionResultRequest.Builder a(android.adservices.adselection.PersistAdSelectionResultRequest.Builder builder, long adSelectionId) {
        return builder.setAdSelectionId(adSelectionId);
    }
}
