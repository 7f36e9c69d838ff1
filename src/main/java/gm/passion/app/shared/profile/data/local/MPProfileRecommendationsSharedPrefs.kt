package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

internal class MPProfileRecommendationsSharedPrefs(context: Context) {

    private val sharedPref: SharedPreferences by lazy {
        // The file is opened lazily, so building this class touches no storage.
        context.getSharedPreferences("mp_profile_recommendations_prefs", Context.MODE_PRIVATE)
    }

}
