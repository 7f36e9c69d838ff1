/*
 * Sets the seller identifier on a platform GetAdSelectionDataRequest.Builder and returns the
 * builder, so further setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.adservices.common.AdTechIdentifier;

public abstract class F_2 {
    public static android.adservices.adselection.GetAdSelectionDataRequest.Builder a(android.adservices.adselection.GetAdSelectionDataRequest.Builder builder, AdTechIdentifier adTechIdentifier) {
        return builder.setSeller(adTechIdentifier);
    }
}
