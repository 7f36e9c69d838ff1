/*
 * Exposes the private profile recommendations preferences file, opened lazily when sharedPref is
 * first used.
 */
package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPProfileRecommendationsSharedPrefs(context: Context) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("mp_profile_recommendations_prefs", Context.MODE_PRIVATE)
    }

}
