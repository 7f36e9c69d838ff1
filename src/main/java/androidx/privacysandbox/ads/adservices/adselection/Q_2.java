/*
 * Builds the platform ReportEventRequest from its builder after all of its fields have been set.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class Q_2 {
    public static android.adservices.adselection.ReportEventRequest a(android.adservices.adselection.ReportEventRequest.Builder builder) {
        return builder.build();
    }
}
