/*
 * Runs once per outgoing request inside OkHttp's interceptor chain. Every value is read fresh on
 * each call, so no state is kept between requests and each request gets its own trace id and time.
 */
package gm.passion.app.data.remote.api

import android.content.Context
import android.content.pm.PackageManager
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.util.extensions.e
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Adds the passion-metadata header to each backend request, as TokenApolloInterceptor does for
 * GraphQL: platform, app version and version code, a trace id, the time, the time zone and the
 * selected language ("in" is sent as "id").
 */
class AppMetaDataInterceptor(
    private val context: Context,
    private val languageSharedPref: LanguageSharedPref
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var version = ""
        var versionCode = ""
        // If the package lookup fails, version and versionCode stay empty strings and the request
        // still goes out.
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            version = info.versionName ?: ""
            versionCode = info.versionCode.toString()
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.e()
        }
        val timezone = try {
            TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        } catch (ex: Exception) {
            ex.e()
            ""
        }
        // The language check ignores case, so "in" or "IN" becomes "id"; any other code, such as
        // "en", is sent as stored.
        val language = languageSharedPref.getSelectedLanguageV2().let {
            if (it.lowercase(Locale.ROOT) == "in") "id" else it
        }
        // linkedMapOf keeps insertion order, so the header always lists these seven keys in this
        // order, joined by "&". Only the values are URL-encoded; for example, a time zone of
        // "GMT+07:00" is sent as "GMT%2B07%3A00".
        val metaData = linkedMapOf<String, Any>(
            "platform" to "Android",
            "version" to version,
            "versionCode" to versionCode,
            "traceId" to UUID.randomUUID().toString().uppercase(Locale.ROOT),
            "timestamp" to System.currentTimeMillis(),
            "timezone" to timezone,
            "language" to language
        ).entries.joinToString(separator = "&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
        // addHeader appends to any passion-metadata header already on the request rather than
        // replacing it.
        return chain.proceed(chain.request().newBuilder().addHeader("passion-metadata", metaData).build())
    }
}
