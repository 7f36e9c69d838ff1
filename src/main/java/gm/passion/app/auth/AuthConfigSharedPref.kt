package gm.passion.app.auth

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AuthConfigSharedPref(context: Application) {

    /**
     * Lazy, so construction does no disk work; the GraphQL config file (MPGraphQLConfigSharedPref's),
     * where the GraphQL data sources read the token's last update that AuthHolder writes.
     */
    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("epoch_time_ids", Context.MODE_PRIVATE)
    }

}
