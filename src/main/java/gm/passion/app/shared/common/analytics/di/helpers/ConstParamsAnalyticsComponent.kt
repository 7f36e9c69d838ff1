/*
 * Exposes the session-id constant analytics parameter from the global Koin graph.
 */
package gm.passion.app.shared.common.analytics.di.helpers

import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ConstParamsAnalyticsComponent : KoinComponent {
    // Resolved on first access only.
    val sessionIdConstParam: SessionIdConstParam by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Koin must be started before sessionIdConstParam is first read.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
