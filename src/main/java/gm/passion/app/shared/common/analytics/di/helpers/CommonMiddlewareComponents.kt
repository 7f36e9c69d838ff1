/*
 * Gives code outside Koin's constructor injection the two session event-sequence middlewares, one
 * resolved before events are logged and one after, pulled from the global Koin graph.
 */
package gm.passion.app.shared.common.analytics.di.helpers

import gm.passion.app.shared.common.analytics.after_events_middleware.SessionEventSequenceBumpMiddleware
import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Both delegates resolve lazily on first access, once, under SYNCHRONIZED.
 */
class CommonMiddlewareComponents : KoinComponent {
    val sessionEventSequenceBumpMiddleware: SessionEventSequenceBumpMiddleware by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val sessionEventSequenceCheckMiddleware: SessionEventSequenceCheckMiddleware by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Koin must be started before either property is first read, since both lookups go through
     * here.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
