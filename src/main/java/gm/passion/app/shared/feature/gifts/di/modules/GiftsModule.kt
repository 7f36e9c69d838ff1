package gm.passion.app.shared.feature.gifts.di.modules

import org.koin.dsl.module

/**
 * Koin module to support gifts data
 */
val giftsModule = module {
    // A single was built here from MPRemoteGraphqlDataSource under a library's name
    // (com.facebook.ads.AdView$1); its class is not in the app and nothing looks it up.
}
