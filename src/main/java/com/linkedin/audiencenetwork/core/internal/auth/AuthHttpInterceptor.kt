/*
 * Attaches a bearer token to every outgoing request and reacts to 401 responses. Each call reads
 * the cached token from a freshly obtained AuthenticationService. With a token, it sets the
 * Authorization header and lets the request proceed. Without one, it launches a background fetch
 * on the IO context and returns a failed result asking the caller to retry. A 401 response revokes
 * the cached token and then launches a new fetch.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptResult
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AuthHttpInterceptor(
    @ModuleType("CORE_MODULE") private val logger: Logger,
    private val authenticationService: Provider<AuthenticationService>,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext
) : HttpInterceptor {

    /**
     * Returning true sends every request through intercept, so none leaves without either the
     * header or a failed result.
     */
    override fun shouldIntercept(httpRequest: HttpRequest): Boolean = true

    override fun intercept(httpRequest: HttpRequest): HttpInterceptResult {
        val accessToken = authenticationService.get().accessToken
        logger.debug(TAG, { "Intercepting request, cached access token available: ${accessToken != null}" })
        return if (accessToken != null) {
            httpRequest.headers["Authorization"] = "Bearer ${accessToken.token}"
            logger.debug(TAG, { "Added 'Authorization' header to the request" })
            HttpInterceptResult(true, null)
        } else {
            // No cached token: fetch one in the background and ask the caller to retry later.
            CoroutineScope(ioCoroutineContext).launch {
                authenticationService.get().fetchAccessToken()
            }
            // The false flag blocks this request, and nothing here waits for the launched fetch.
            // So any request made while no token is cached is rejected, however soon the fetch
            // finishes.
            HttpInterceptResult(
                false,
                "Failed to fetch 'AccessToken' from cache. " +
                    "Triggered the request to fetch 'AccessToken' from server, " +
                    "so retry this network request again after some time."
            )
        }
    }

    override fun <T> intercept(httpResponse: HttpResponse<T>) {
        if (httpResponse.statusCode == 401) {
            logger.debug(TAG, { "Received status code ${httpResponse.statusCode}, revoking the access token" })
            // The revoke runs synchronously on the calling thread, while the following fetch is
            // launched and not awaited. The response itself is left untouched either way.
            authenticationService.get().revokeAccessToken()
            CoroutineScope(ioCoroutineContext).launch {
                authenticationService.get().fetchAccessToken()
            }
        }
    }

    private companion object {
        private const val TAG = "AuthHttpInterceptor"
    }
}
