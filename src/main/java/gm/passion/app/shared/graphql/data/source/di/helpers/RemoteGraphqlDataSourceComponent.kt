/*
 * Gives code outside Koin the GraphQL remote data source and its config prefs, each taken from the
 * global Koin by its declared type.
 */
package gm.passion.app.shared.graphql.data.source.di.helpers

import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class RemoteGraphqlDataSourceComponent : KoinComponent {
    // Neither dependency resolves here. Each resolves once, under a lock, on first access.
    val remoteGraphqlDataSource: MPRemoteGraphqlDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val graphQLConfigSharedPref: MPGraphQLConfigSharedPref by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * GlobalContext.get() throws while Koin is not started, so neither property may be read before
     * startKoin.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
