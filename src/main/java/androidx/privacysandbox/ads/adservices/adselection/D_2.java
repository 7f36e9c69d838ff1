/*
 * Returns the ad selection data byte array held by a platform GetAdSelectionDataOutcome, exactly
 * as the platform returns it.
 */
package androidx.privacysandbox.ads.adservices.adselection;

public abstract class D_2 {
    public static byte[] a(android.adservices.adselection.GetAdSelectionDataOutcome getAdSelectionDataOutcome) {
        return getAdSelectionDataOutcome.getAdSelectionData();
    }
}
