package gm.passion.app.domain

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import gm.passion.app.domain.persistence.Prefs
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref

class AppLocalSettingsPrefs(context: Application) {
    /**
     * The preferences are opened on first access to sharedPref, not when the object is
     * constructed.
     */
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.CONFIG_PREFS, Context.MODE_PRIVATE) }

    /** The GraphQL config preferences, where the first GraphQL client reads its KEY_GRAPHQL_URL. */
    val graphqlPref = MPGraphQLConfigSharedPref(context)
}
