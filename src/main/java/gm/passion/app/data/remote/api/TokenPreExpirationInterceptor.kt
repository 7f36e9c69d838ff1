package gm.passion.app.data.remote.api

import gm.passion.app.shared.graphql.data.source.di.helpers.RemoteGraphqlDataSourceComponent
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Before each backend request, asks for a fresh ID token when the stored one is due to expire or
 * is missing: the check the GraphQL data source makes before its own calls
 * (MPRemoteGraphqlDataSource.checkTokenExpiration, shared Koin graph). The request goes on
 * unchanged; the refresh itself runs in the background.
 */
class TokenPreExpirationInterceptor : Interceptor {

    private val remoteGraphqlDataSource by lazy { RemoteGraphqlDataSourceComponent().remoteGraphqlDataSource }

    override fun intercept(chain: Interceptor.Chain): Response {
        runBlocking { remoteGraphqlDataSource.checkTokenExpiration() }
        return chain.proceed(chain.request())
    }
}
