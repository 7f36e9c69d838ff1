/*
 * Returns the render URI held by a platform AdSelectionOutcome, exactly as the platform reports
 * it.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.net.Uri;

public abstract class B_2 {
    public static Uri a(android.adservices.adselection.AdSelectionOutcome adSelectionOutcome) {
        return adSelectionOutcome.getRenderUri();
    }
}
