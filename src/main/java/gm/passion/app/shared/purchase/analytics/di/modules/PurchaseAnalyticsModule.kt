package gm.passion.app.shared.purchase.analytics.di.modules

import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import org.koin.dsl.module

val purchaseAnalyticsModule = module {
    // One instance, sharing the analytics helper and the purchase session manager.
    single { MPPurchaseAnalytics(get(), get()) }
}
