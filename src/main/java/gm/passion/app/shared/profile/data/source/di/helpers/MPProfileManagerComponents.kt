/*
 * Lets code outside Koin reach the profile manager, the GraphQL save handler and the coin manager.
 * Each resolves from the global Koin on first read, under a lock, and is then kept.
 */
package gm.passion.app.shared.profile.data.source.di.helpers

import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.save_handlers.MPGraphqlSaveHandler

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class MPProfileManagerComponents : KoinComponent {

    val profileManagerComponent: MPProfileManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    val graphqlSaveHandlerComponent: MPGraphqlSaveHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    val mpCoinManager: MPCoinManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * A read before Koin starts throws here.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
