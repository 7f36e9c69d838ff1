/*
 * Koin definitions build two Apollo GraphQL clients and a remote data source that holds both. The
 * unqualified client takes its server URL from preferences, with a fixed fallback, while the
 * "clientV2" client always uses a fixed endpoint. Both clients attach the same pair of
 * interceptors, one built from the auth holder and one from the metadata builder. The companion
 * functions supply the preferences and metadata builder that these definitions resolve.
 */
package gm.passion.app.shared.graphql.data.source.di.modules

import com.apollographql.apollo3.ApolloClient
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.AppMetadataBuilder
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.graphql.interceptors.TokenApolloInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val graphqlModule = module {
    // As a singleton, the URL is read once on first resolution, so a later preference change does
    // not affect this client.
    single {
        // A URL stored in the GraphQL config preferences overrides the default endpoint
        val urlToUse = get<MPGraphQLConfigSharedPref>().sharedPref.getString("KEY_GRAPHQL_URL", null)
            ?: "https://api.primary.example/graphql"

        ApolloClient.Builder()
            .httpServerUrl(urlToUse)
            .addHttpInterceptor(TokenApolloInterceptor(get<MPAuthHolder>()))
            .addHttpInterceptor(TokenApolloInterceptor(get<AppMetadataBuilder>()))
            .build()
    }

    // The qualifier must match the named lookup below; an unqualified get<ApolloClient>() returns
    // the client above.
    single(named("clientV2")) {
        ApolloClient.Builder()
            .httpServerUrl("https://api.secondary.example/client/graphql")
            .addHttpInterceptor(TokenApolloInterceptor(get<MPAuthHolder>()))
            .addHttpInterceptor(TokenApolloInterceptor(get<AppMetadataBuilder>()))
            .build()
    }

    single {
        // The two untyped get() calls resolve by constructor parameter type.
        MPRemoteGraphqlDataSource(
            client = get<ApolloClient>(),
            configSharedPref = get(),
            sharedAuthHolder = get(),
            clientV2 = get<ApolloClient>(named("clientV2"))
        )
    }
}

class GraphqlModule {
    companion object {
        // The GraphQL config preferences the clients read their URL override from.
        fun module1(): Module = module {
            single { MPGraphQLConfigSharedPref(get()) }
        }

        // The metadata holder the clients' metadata interceptor reads.
        fun module2(): Module = module {
            // Each get() resolves the matching constructor parameter type from whichever loaded
            // module provides it.
            single { AppMetadataBuilder(get(), get(), get(), get()) }
        }
    }
}
