package gm.passion.app.shared.graphql

import android.content.Context
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileRecommendationsSharedPrefs
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import java.net.URLEncoder

/**
 * Builder class for constructing the app metadata used for GraphQL requests.
 *
 * This builder gathers information such as app configuration, user session data,
 * language preferences, and recommendations state, and packages them into a
 * URL-encoded query string suitable for sending with API calls.
 *
 * @param context Android context used to access application resources.
 * @param graphQLConfigSharedPref Provides app configuration keys and language settings.
 * @param profileLocalSharedPref Provides user-specific session keys.
 * @param profileRecommendationsSharedPrefs Provides recommendation state such as most-viewed visibility.
 *
 * @see build Returns the URL-encoded metadata string.
 */
class AppMetadataBuilder(
    private val context: Context,
    private val graphQLConfigSharedPref: MPGraphQLConfigSharedPref,
    private val profileLocalSharedPref: MPProfileSessionSharedPref,
    private val profileRecommendationsSharedPrefs: MPProfileRecommendationsSharedPrefs
) {

    /**
     * Builds the app metadata and encodes it into a URL-encoded query string.
     *
     * @return A string of URL-encoded key=value pairs delimited by "&".
     */
    fun build(): String {
        // mutableMapOf keeps insertion order, so the pairs come out in the order they are assigned
        // below.
        val appMetaData = mutableMapOf<String, String>()

        appMetaData["appLanguage"] = graphQLConfigSharedPref.getAppLanguageNumber()
        appMetaData["appPublicKey"] = graphQLConfigSharedPref.getMPPublicKey()
        appMetaData["appMPUserSessionKey"] = profileLocalSharedPref.getProfileSessionKey()
        appMetaData["appMPRecommendationsKey"] = profileRecommendationsSharedPrefs.getRecommendationsSessionKey()
        // Debug builds always send "1", whatever the stored visibility flag says.
        appMetaData["isMostViewedVisible"] = if (BuildConfig.DEBUG || profileRecommendationsSharedPrefs.isMostViewVisible()) {
            "1"
        } else {
            "0"
        }
        appMetaData["isPublicVer"] = "true"
        appMetaData["appVersion"] = BuildConfig.VERSION_CODE.toString()

        // Only values are URL-encoded. Keys are written raw, so they must stay URL-safe. Form
        // encoding turns a value of "a b&c" into "a+b%26c", and a whole result looks like
        // "appLanguage=2&isPublicVer=true".
        val encodedString = appMetaData.map { (key, value) ->
            "$key=${URLEncoder.encode(value.toString(), "UTF-8")}"
        }.joinToString("&")

        return encodedString
    }
}
