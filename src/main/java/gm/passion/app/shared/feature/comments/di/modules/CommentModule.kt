package gm.passion.app.shared.feature.comments.di.modules

import org.koin.dsl.module

val commentModule = module {
    // A single was built here from MPRemoteGraphqlDataSource under a library's name
    // (lt.neworld.spanner.ClickSpanBuilder); its class is not in the app and nothing looks it up.
}
