/*
 * Adds one header to every outgoing Apollo GraphQL HTTP request, then passes the request down the
 * chain. In metadata mode it gathers the app version, a fresh uppercase trace id, the current
 * time, a short time zone name, the saved language and two profile states from shared preferences.
 * It joins them as URL-encoded key=value pairs separated by "&" and sends the result in
 * "passion-metadata". In auth mode it reads the holder's current token on each call, so a token
 * change applies to the next request without rebuilding the interceptor.
 */
package gm.passion.app.shared.graphql.interceptors

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.AppMetadataBuilder
import gm.passion.app.util.extensions.e
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Each constructor sets only one field, so an instance works in exactly one mode: metadata or
 * auth, checked in that order in intercept. (A third mode, which sent the request itself through
 * Apollo's OkHttp engine timed by Firebase Performance, was a copy of that library code; nothing
 * built it.)
 */
class TokenApolloInterceptor : HttpInterceptor {

    /**
     * Non-null only after the auth constructor, and read only when appMetadataBuilder is null.
     */
    private var authToken: MPAuthHolder? = null
    private var appMetadataBuilder: AppMetadataBuilder? = null

    constructor(authHolder: MPAuthHolder) {
        this.authToken = authHolder
    }

    constructor(metadataBuilder: AppMetadataBuilder){
        this.appMetadataBuilder = metadataBuilder
    }

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val appMetadataTokenProvider = appMetadataBuilder

        if (appMetadataTokenProvider != null) {
            val context = appMetadataTokenProvider.context

            // If the package lookup fails these empty strings are sent, so the header still
            // carries both keys.
            var version = ""
            var versionCode = ""

            try {
                var pinfo: PackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                version = pinfo.versionName
                versionCode = pinfo.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Get time zone:
            val timezone : String = try {
                // Passing false asks for the standard-time name, so the value stays the same when
                // daylight saving starts.
                TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            } catch (e: Exception) {
                e.e()
                ""
            }

            // Get selected language ("in" is sent as "id"):
            val language = (appMetadataTokenProvider.graphQLConfigSharedPref.sharedPref.getString("key_selected_language_v2", null) ?: "").let {
                if (it.lowercase(Locale.ROOT) == "in") "id" else it
            }

            // Get Recommendations state:
            val recommendationsState = appMetadataTokenProvider.profileRecommendationsSharedPrefs.sharedPref.getInt(
                "key_user_recommendations_state", 0
            )

            // mutableMapOf keeps insertion order, which fixes the order of pairs in the header;
            // "f" is always last when added.
            val map = mutableMapOf<String, Any>(
                "platform" to "Android",
                "version" to version,
                "versionCode" to versionCode,
                "traceId" to UUID.randomUUID().toString().uppercase(Locale.ROOT),
                "timestamp" to System.currentTimeMillis(),
                "timezone" to timezone,
                "language" to language,
                "ms" to recommendationsState
            )

            // Add the user marketing state unless it is -1:
            val userMarketingState = appMetadataTokenProvider.profileLocalSharedPref.sharedPref.getInt(
                "KEY_SESSION_USER_MARKETING_STATE", 0)
            // A missing preference defaults to 0, so it is sent as f=0; only a stored -1 leaves
            // the key out.
            if (userMarketingState != -1) {
                map["f"] = userMarketingState.toString()
            }

            // Only values are encoded, because the keys are fixed ASCII. For example, a timezone
            // of "GMT+05:30" becomes timezone=GMT%2B05%3A30, and spaces become "+".
            val metaData = map.entries.joinToString(separator = "&", transform = {
                "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
            })

            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader("passion-metadata", metaData)

            return chain.proceed(requestBuilder.build())
        }

        val token = authToken?.tokenState?.value

        // If the holder, its state or its token is null, the request is forwarded as an unchanged
        // copy.
        if (token?.token != null) {
            val requestBuilder = request.newBuilder()
                .addHeader("Authorization", "Bearer ${token.token}")
            return chain.proceed(requestBuilder.build())
        }
        return chain.proceed(request.newBuilder().build())
    }

    /**
     * Nothing is held that needs releasing.
     */
    override fun dispose() {

    }
}
