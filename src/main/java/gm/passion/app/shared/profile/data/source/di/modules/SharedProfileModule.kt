package gm.passion.app.shared.profile.data.source.di.modules

import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.source.MPBackendProfileDataSource
import gm.passion.app.shared.profile.data.source.MPFirebaseProfileDataSource
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.save_handlers.MPGraphqlSaveHandler
import org.koin.dsl.module

/**
 * Each single is built lazily on first lookup, so declaration order need not follow dependency
 * order.
 */
val sharedProfileManagerModule = module {
    single { MPFirebaseProfileDataSource() }
    single { MPBackendProfileDataSource() }
    single { MPProfileManager(get(), get(), get()) }
    // A local save handler (MPLocalSaveHandler) was defined here; its class is not in the app
    // and nothing looks it up.
    // Building this fails unless an MPRemoteGraphqlDataSource is registered in the loaded Koin
    // modules.
    single {
        val graphqlSaveDataSource = get<MPRemoteGraphqlDataSource>()
        MPGraphqlSaveHandler()
    }

    single { MPCoinManager(get(), get()) }
}
