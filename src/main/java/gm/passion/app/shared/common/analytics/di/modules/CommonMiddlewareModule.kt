/*
 * Registers the session sequence middleware as a Koin singleton and takes its session preferences
 * from the container.
 */
package gm.passion.app.shared.common.analytics.di.modules

import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware

import org.koin.core.module.Module
import org.koin.dsl.module

val commonMiddlewareModule: Module = module {
    single { SessionEventSequenceCheckMiddleware(get()) }
}
