/*
 * Registers SessionIdConstParam as a Koin singleton, resolving its session preferences through
 * get().
 */
package gm.passion.app.shared.common.analytics.di.modules

import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam

import org.koin.core.module.Module
import org.koin.dsl.module

val constParamsAnalyticsModule: Module = module {
    single { SessionIdConstParam(get()) }
}
