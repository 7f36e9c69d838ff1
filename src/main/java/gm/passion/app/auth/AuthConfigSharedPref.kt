package gm.passion.app.auth

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AuthConfigSharedPref(context: Application) {

    /**
     * Lazy, so construction does no disk work; the file is named after the package and private to
     * the app.
     */
    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

}
