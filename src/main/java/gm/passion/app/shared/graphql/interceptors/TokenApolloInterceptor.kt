package gm.passion.app.shared.graphql.interceptors

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.adcolony.sdk.toOkHttpHeaders
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.github.selvolia.lynx.presenter.TraceBuffer
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dev.chrisbanes.insetter.e
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.AppMetadataBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Each constructor sets only one field, so an instance works in exactly one mode: transport,
 * metadata or auth, checked in that order in intercept.
 */
class TokenApolloInterceptor : HttpInterceptor {

    private var authToken: MPAuthHolder? = null
    private var appMetadataBuilder: AppMetadataBuilder? = null
    private var httpNetworkTransport: HttpNetworkTransport? = null

    constructor(authHolder: MPAuthHolder) {
        this.authToken = authHolder
    }

    constructor(metadataBuilder: AppMetadataBuilder){
        this.appMetadataBuilder = metadataBuilder
    }

    constructor(transport: HttpNetworkTransport){
        this.httpNetworkTransport = transport
    }

    override suspend fun intercept(request: HttpRequest, chain: TraceBuffer): HttpResponse {
        val httpNetworkTransport = httpNetworkTransport

        if (httpNetworkTransport != null) {
            // Throws ClassCastException if the transport uses any engine other than
            // DefaultHttpEngine.
            val httpEngine = httpNetworkTransport.engine as DefaultHttpEngine

            // This branch never calls chain.proceed: it sends the request itself through the
            // engine's OkHttpClient, so any interceptors after this one are skipped.
            return suspendCancellableCoroutine<com.apollographql.apollo3.api.http.HttpResponse> { continuation ->
                val builder = Request.Builder()
                builder.url(request.url)
                builder.headers(request.headers.toOkHttpHeaders())
                if (request.method === HttpMethod.Get) {
                    builder.method("GET", null)

                } else {
                    val body = request.body
                    // A non-GET request without a body fails here with IllegalStateException.
                    check(body != null) {
                        "HTTP POST requires a request body"
                    }
                    builder.method("POST", object : RequestBody() {
                        override fun contentType() = body.contentType.toMediaType()

                        override fun contentLength() = body.contentLength

                        override fun writeTo(sink: BufferedSink) {
                            body.writeTo(sink)
                        }
                    })
                }

                val okRequest = builder.build()

                val httpCallFactory = httpEngine.httpCallFactory as OkHttpClient
                val call = httpCallFactory.newCall(okRequest)
                // Cancelling the coroutine cancels the OkHttp call, which makes a blocked execute
                // throw.
                continuation.invokeOnCancellation {
                    call.cancel()
                }

                val okResponse: okhttp3.Response
                try {
                    // execute blocks the current thread until the response headers arrive; an
                    // IOException is rethrown to the caller as ApolloNetworkException.
                    okResponse = FirebasePerfOkHttpClient.execute(call)
                } catch (e: IOException) {
                    continuation.resumeWithException(ApolloNetworkException("Failed to execute GraphQL http network request", e))
                    return@suspendCancellableCoroutine
                }


                val body = okResponse.body!!

                // The body source is handed on unread and unclosed; whoever reads the HttpResponse
                // consumes the stream.
                val httpResponse = com.apollographql.apollo3.api.http.HttpResponse.Builder(statusCode = okResponse.code)
                    .body(body.source())
                    .addHeaders(
                        okResponse.headers.map {
                            HttpHeader(it.first, it.second)
                        }
                    )
                    .build()

                continuation.resume(httpResponse)
            }
        }

        val appMetadataTokenProvider = appMetadataBuilder

        if (appMetadataTokenProvider != null) {
            val context = appMetadataTokenProvider.context

            // If the package lookup fails, both fields are sent as empty strings.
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
                TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            } catch (e: Exception) {
                e.e()
                ""
            }

            // Get selected language ("in" is sent as "id"):
            val language = (appMetadataTokenProvider.graphQLConfigSharedPref.sharedPref.getString("key_selected_language_v2", null) ?: "").let {
                // The match ignores case, so "IN" is sent as "id" as well.
                if (it.lowercase(Locale.ROOT) == "in") "id" else it
            }

            // Get Recommendations state:
            val recommendationsState = appMetadataTokenProvider.profileRecommendationsSharedPrefs.sharedPref.getInt(
                "key_user_recommendations_state", 0
            )

            // mutableMapOf keeps insertion order, so the header fields always appear in this
            // order, with "f" last when present.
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
            // A missing key reads as 0, so "f" is still sent unless the stored value is exactly
            // -1.
            if (userMarketingState != -1) {
                map["f"] = userMarketingState.toString()
            }

            // Only values are URL-encoded, not keys. For example, "GMT+07:00" becomes
            // "timezone=GMT%2B07%3A00".
            val metaData = map.entries.joinToString(separator = "&", transform = {
                "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
            })

            val requestBuilder = request.newBuilder()
            // addHeader appends a value and keeps any passion-metadata header that is already set.
            requestBuilder.addHeader("passion-metadata", metaData)

            return chain.proceed(requestBuilder.build())
        }

        // The token is read on every request, so each call uses the current token state.
        val token = authToken?.tokenState?.value

        if (token?.token != null) {
            val requestBuilder = request.newBuilder()
                .addHeader("Authorization", "Bearer ${token.token}")
            return chain.proceed(requestBuilder.build())
        }
        return chain.proceed(request.newBuilder().build())
    }

    override fun dispose() {

    }
}
