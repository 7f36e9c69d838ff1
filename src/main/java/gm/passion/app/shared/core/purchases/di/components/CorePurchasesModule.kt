package gm.passion.app.shared.core.purchases.di.components

import org.koin.dsl.module

val corePurchasesModule = module {
    // Registers a single MPPurchaseSessionManager shared by every injection point.
    CorePurchasesModuleBuilder.corePurchases(this)
}
