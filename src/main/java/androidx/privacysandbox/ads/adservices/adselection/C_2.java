/*
 * Returns the long ad selection ID held by a platform GetAdSelectionDataOutcome.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class C_2 {
    public static long a(android.adservices.adselection.GetAdSelectionDataOutcome getAdSelectionDataOutcome) {
        return getAdSelectionDataOutcome.getAdSelectionId();
    }
}
