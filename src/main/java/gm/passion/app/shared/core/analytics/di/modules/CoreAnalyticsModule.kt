/*
 * Registers MPAnalyticsHelper as a Koin singleton, so every injection shares one instance.
 */
package gm.passion.app.shared.core.analytics.di.modules

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val coreAnalyticsModule = module {
    singleOf(::MPAnalyticsHelper)
}
