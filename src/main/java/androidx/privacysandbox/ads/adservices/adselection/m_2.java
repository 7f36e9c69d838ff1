/*
 * Sets the selection logic URI on a platform AdSelectionFromOutcomesConfig.Builder and returns the
 * builder so that further setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.net.Uri;

public abstract class m_2 {
    public static android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder a(android.adservices.adselection.AdSelectionFromOutcomesConfig.Builder builder, Uri uri) {
        return builder.setSelectionLogicUri(uri);
    }
}
