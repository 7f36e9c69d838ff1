/*
 * Obtains, caches and revokes an SDK access token and keeps a client session id alongside it.
 * initialize runs on the IO context under the mutex: it loads or creates the session id, then
 * calls fetchAccessToken, which posts the client data and API key and turns the listener callback
 * into a suspend result. A fetched token is kept in memory and also in the network service cache
 * with its expiration time. getAccessToken reads memory first and then the cache, and
 * isInitialized adds an expiry check. revokeAccessToken and shutdown drop the token and roll a new
 * session id.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import android.content.Context
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.auth.AccessToken
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.ServiceUtils
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventType
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Concrete implementation of @see [AuthenticationService]
 */
internal class AuthenticationServiceImpl(

    private val appContext: Context,
    @ModuleType("CORE_MODULE")
    private val logger: Logger,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT")
    private val mainCoroutineContext: CoroutineContext,
    private val mutex: Mutex,
    @ModuleType("CORE_MODULE")
    private val keyValueStore: KeyValueStore,
    @SdkProperty("CLIENT_API_KEY")
    private val clientApiKey: String,
    private val networkService: NetworkService,
    private val accessTokenBuilder: AccessTokenBuilder,
    private val lanSdkDataProvider: Provider<LanSdkDataProvider>,
    private val telemetryService: TelemetryService,
    private val clock: Clock,
) : AuthenticationService {

    /**
     * Keeps its initial empty value until initialize or refreshClientSessionUUID assigns it, so
     * getClientSessionUUID returns that value before then.
     */
    private var clientSessionUUID: String = ""

    /**
     * Set only by a successful fetch and cleared by revokeAccessToken; getAccessToken consults it
     * before the network cache.
     */
    private var accessTokenInMemory: AccessToken? = null

    /**
     * Written from coroutines on the IO context (initialize, shutdown); Volatile makes each write
     * visible to other threads.
     */
    @Volatile
    private var isAuthenticationServiceInitialized = false

    private fun refreshClientSessionUUID() {
        // Assigned synchronously so getClientSessionUUID sees the new id at once, while the write
        // to the store is launched in a fresh scope and may finish later.
        clientSessionUUID = UUID.randomUUID().toString()

        // Persist the new session id in the background
        CoroutineScope(ioCoroutineContext).launch {
            keyValueStore.put("CLIENT_SESSION_UUID", clientSessionUUID)
        }
    }

    /**
     * Switches to the IO context and suspends until one listener callback resumes the
     * continuation; the result is null on a missing body, an unparsable body or a network failure.
     */
    override suspend fun fetchAccessToken(): AccessToken? = withContext(ioCoroutineContext) {
        suspendCancellableCoroutine { continuation ->
            val request = HttpRequestGenerator.generate(
                method = HttpRequest.Method.POST,
                path = "/lanSdkAccessTokens",
                queryParameters = mapOf("X-RestLi-Method" to "action"),
                acceptMIMEType = "text/plain",
                contentTypeMIMEType = "application/json",
                queryParameterRestLi = mapOf("action" to "create"),
                body = mapOf(
                    "lanSdkClient" to lanSdkDataProvider.get().getLanSdkClientInJSONFormat(),
                    "clientSecret" to clientApiKey,
                ),
                liUncaughtExceptionHandler = liUncaughtExceptionHandler,
                areQueryParametersAllowedInInUrl = true,
            )

            // Each path below checks isActive before resuming, so a caller that was cancelled
            // while the request ran is not resumed.
            networkService.execute(
                request,
                object : HttpResponseListener<JSONObject> {
                    override fun onSuccess(response: HttpResponse<JSONObject>) {
                        logger.debug(
                            "AuthenticationServiceImpl",
                            { "Access token response received, has body: ${response.body != null}" },
                        )

                        response.body?.let {
                            // Builds the token from the body's "value" object; any exception,
                            // including a failed cast, yields null with no telemetry event.
                            val fetchedAccessToken = try {
                                accessTokenBuilder.build(
                                    it.getJSONObject(
                                        "value",
                                    ),
                                ) as AccessToken
                            } catch (e: Exception) {
                                if (continuation.isActive) {
                                    continuation.resume(null, null)
                                }
                                // return@let makes the let block return Unit, which is non-null,
                                // so the ?: run branch below does not also run and the
                                // continuation is not resumed twice.
                                return@let
                            }
                            accessTokenInMemory = fetchedAccessToken
                            // Caches the token until its own expiration time, so later reads can
                            // still find it through getAccessToken when the in-memory field is
                            // null.
                            networkService.putDataModelInCache(
                                key = "x-li-access-token",
                                serializer = AccessToken.serializer(),
                                data = fetchedAccessToken,
                                expirationTimeInMillis =
                                fetchedAccessToken.expirationTimeInMillis(),
                            )

                            if (continuation.isActive) {
                                continuation.resume(fetchedAccessToken, null)
                            }

                        } ?: run {
                            // Reached only when the response body is null; it reports a critical
                            // event and resolves the fetch to null.
                            telemetryService.reportEvent(
                                TelemetryEvent(
                                    type = TelemetryEventType.ACCESS_TOKEN_FETCH_FAILED,
                                    severity = TelemetryEventSeverity.CRITICAL,
                                    timestampInMillis = clock.currentTimestamp.timestampInMillis,
                                    message = "Failed to fetch 'AccessToken' from server; " +
                                            "reason: Response body is null",
                                ),
                            )

                            if (continuation.isActive) {
                                continuation.resume(null, null)
                            }
                        }
                    }

                    override fun onFailure(
                        reason: String,
                        httpStatusCode: Int,
                    ) {
                        // An HTTP or transport failure is reported with the reason and status
                        // code, then the fetch resolves to null.
                        telemetryService.reportEvent(
                            TelemetryEvent(
                                type = TelemetryEventType.ACCESS_TOKEN_FETCH_FAILED,
                                severity = TelemetryEventSeverity.CRITICAL,
                                timestampInMillis = clock.currentTimestamp.timestampInMillis,
                                message = "Failed to fetch 'AccessToken' from server; " +
                                        "reason: $reason, httpStatusCode: $httpStatusCode",
                            ),
                        )

                        if (continuation.isActive) {
                            continuation.resume(null, null)
                        }
                    }
                },
                JSONObject::class.java,
            )
        }
    }

    /**
     * Returns the in-memory token without checking expiry, even if it has expired; only
     * isInitialized compares it with the clock.
     */
    override fun getAccessToken(): AccessToken? {
        var accessToken = accessTokenInMemory
        if (accessToken == null) {
            accessToken = networkService.getCachedDataModel(
                key = "x-li-access-token",
                serializer = AccessToken.serializer(),
            )
        }

        // The elvis is used as a statement: the warning is reported only when neither memory nor
        // cache produced a token.
        accessToken ?: telemetryService.reportEvent(
            TelemetryEvent(
                type = TelemetryEventType.ACCESS_TOKEN_READ_FROM_CACHE_FAILED,
                severity = TelemetryEventSeverity.WARNING,
                timestampInMillis = clock.currentTimestamp.timestampInMillis,
                message = "Couldn't read 'AccessToken' from network cache",
            ),
        )

        return accessToken
    }

    override fun getClientSessionUUID(): String {
        return clientSessionUUID
    }

    override fun initialize(complete: (Boolean) -> Unit) {
        // Returns at once; the work runs in a new IO scope, and the mutex serializes concurrent
        // initialize calls.
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(
                "AuthenticationServiceImpl",
                { "Initializing AuthenticationService" },
            )
            mutex.withLock {
                if (isAuthenticationServiceInitialized) {
                    logger.debug(
                        "AuthenticationServiceImpl",
                        { "AuthenticationService is already initialized" },
                    )
                } else {
                    // The shutdown path marks the service initialized without loading a session id
                    // or fetching a token, and is logged with source "for_shutdown".
                    val source = if (ServiceUtils.isInitializedForShutdown(appContext)) {
                        isAuthenticationServiceInitialized = true
                        "for_shutdown"
                    } else {
                        val storedClientSessionUUID =
                            keyValueStore.getString("CLIENT_SESSION_UUID")
                        // A missing or empty stored id triggers a new random id; otherwise the
                        // stored id is reused.
                        if (storedClientSessionUUID.isNullOrEmpty()) {
                            refreshClientSessionUUID()
                        } else {
                            clientSessionUUID = storedClientSessionUUID
                        }

                        // The flag stays false when the fetch fails, so a later initialize takes
                        // this branch again and retries. Example: the first call gets a failure
                        // and reports false, and the second call fetches again.
                        isAuthenticationServiceInitialized = fetchAccessToken() != null

                        ""
                    }

                    logger.debug(
                        "AuthenticationServiceImpl",
                        {
                            "AuthenticationService initialized $source: " +
                                "$isAuthenticationServiceInitialized"
                        },
                    )
                }

                // The callback runs on the main context while the lock is still held, so the next
                // initialize waits until it returns.
                withContext(mainCoroutineContext) {
                    complete(isAuthenticationServiceInitialized)
                }
            }
        }
    }

    override fun isInitialized(): Boolean {
        // Ignores isAuthenticationServiceInitialized; the result is true only when a token from
        // memory or cache exists and has not expired at the current clock time.
        return getAccessToken()?.let {
            !it.hasExpired(clock.currentTimestamp.timestampInMillis)
        } ?: false
    }

    override fun revokeAccessToken(): Boolean {
        // A new session id is rolled before the token is dropped; the result is whatever removing
        // the cache entry returns.
        refreshClientSessionUUID()
        accessTokenInMemory = null
        return networkService.removeDataFromCache(key = "x-li-access-token")
    }

    override fun shutdown() {
        // Runs asynchronously, so shutdown returns before the flag is cleared and the token is
        // revoked.
        CoroutineScope(ioCoroutineContext).launch {
            logger.info(
                "AuthenticationServiceImpl",
                { "Shutting down AuthenticationService" },
            )
            isAuthenticationServiceInitialized = false
            revokeAccessToken()
        }
    }
}
