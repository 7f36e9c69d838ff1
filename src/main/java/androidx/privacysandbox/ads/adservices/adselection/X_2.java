/*
 * Builds the platform UpdateAdCounterHistogramRequest from its builder after all of its fields
 * have been set.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class X_2 {
    public static android.adservices.adselection.UpdateAdCounterHistogramRequest a(android.adservices.adselection.UpdateAdCounterHistogramRequest.Builder builder) {
        return builder.build();
    }
}
