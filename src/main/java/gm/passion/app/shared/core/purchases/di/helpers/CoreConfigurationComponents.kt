package gm.passion.app.shared.core.purchases.di.helpers

import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class CoreConfigurationComponents : KoinComponent {
    // Nothing is resolved at construction. The dependency is fetched once, under a lock, on first
    // access.
    val configCacheProvider: MPConfigsCacheProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Always the global context, so Koin must be started before the first lazy read.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
