/*
 * Gives analytics code lazy access to the private "config" shared preferences, opened on the first
 * read of sharedPref.
 */
package gm.passion.app.analytics.domain

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AnalyticsConfigPref(context: Application) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences(
            "config",
            Context.MODE_PRIVATE
        )
    }
}
