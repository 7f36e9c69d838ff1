/*
 * Obtains the platform AdSelectionManager for the given Context through that class's static get
 * factory method.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.content.Context;

public abstract class p_2 {
    public static android.adservices.adselection.AdSelectionManager a(Context context) {
        return android.adservices.adselection.AdSelectionManager.get(context);
    }
}
