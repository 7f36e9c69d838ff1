/*
 * Hands code that Koin does not inject the purchase analytics from the global Koin.
 */
package gm.passion.app.shared.purchase.analytics.di.helpers

import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class PurchaseAnalyticsComponents : KoinComponent {

    /**
     * Resolved once, thread-safely, on first read.
     */
    val purchaseAnalytics: MPPurchaseAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Since purchaseAnalyticsModule declares it single, each instance of this class gets the same
     * object.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
