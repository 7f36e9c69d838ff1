package gm.passion.app.shared.feature.comments.di.modules

import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import lt.neworld.spanner.ClickSpanBuilder
import org.koin.dsl.module

val commentModule = module {
    // One shared instance; MPRemoteGraphqlDataSource must also be registered in Koin.
    single {
        ClickSpanBuilder(get<MPRemoteGraphqlDataSource>())
    }
}
