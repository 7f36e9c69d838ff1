package gm.passion.app.shared.core.auth.di.modules

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Hands the app's DI graph the shared analytics helper from Koin. SYNCHRONIZED resolves it once, on
 * first access, even across threads.
 */
class SharedAuthHolderComponent : KoinComponent {
    val sharedAuth: MPAnalyticsHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    override fun getKoin(): Koin = GlobalContext.get()
}
