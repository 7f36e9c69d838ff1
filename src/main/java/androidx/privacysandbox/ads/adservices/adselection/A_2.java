/*
 * Returns the long ad selection ID held by a platform AdSelectionOutcome.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class A_2 {
    public static long a(android.adservices.adselection.AdSelectionOutcome adSelectionOutcome) {
        return adSelectionOutcome.getAdSelectionId();
    }
}
