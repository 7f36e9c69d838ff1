/*
 * Lazily opens the app's private SharedPreferences file, named after the package, using the given
 * Context.
 */
package gm.passion.app.shared.core.purchases.data.local

import android.content.Context

class MPPurchaseSharedPrefs(context: Context) {
    private val sharedPref by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
