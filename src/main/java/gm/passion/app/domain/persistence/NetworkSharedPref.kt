/*
 * Exposes the lazily opened SharedPreferences file named by Prefs.NETWORK_INTERCEPTOR_PREFS, which
 * callers read and write directly.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class NetworkSharedPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.NETWORK_INTERCEPTOR_PREFS, Context.MODE_PRIVATE) }
}
