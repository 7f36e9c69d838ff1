/*
 * Passes the ad selection result bytes to a platform PersistAdSelectionResultRequest.Builder and
 * returns the builder so that further setters can be chained.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class L_2 {
    public static android.adservices.adselection.PersistAdSelectionResultRequest.Builder a(android.adservices.adselection.PersistAdSelectionResultRequest.Builder builder, byte[] adSelectionResult) {
        return builder.setAdSelectionResult(adSelectionResult);
    }
}
