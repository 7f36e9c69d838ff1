package gm.passion.app.data.remote.api

import gm.passion.app.auth.AuthHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each backend request with the user's current ID token (Authorization: Bearer), as
 * TokenApolloInterceptor does for GraphQL; without a token the request goes unsigned.
 */
class BridgeInterceptor(private val authHolder: AuthHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authHolder.tokenState.value.token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
    }
}
