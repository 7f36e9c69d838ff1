package gm.passion.app.shared.feature.gifts.di.modules

import com.facebook.ads.`AdView$1`
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import org.koin.dsl.module

/**
 * Koin module to support gifts data
 */
val giftsModule = module {
    // One shared instance, built from the injected MPRemoteGraphqlDataSource.
    single { `AdView$1`(get<MPRemoteGraphqlDataSource>()) }

}
