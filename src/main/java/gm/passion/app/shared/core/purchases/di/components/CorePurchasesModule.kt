/*
 * Both Koin modules hand their definitions to builder objects. The top-level module registers the
 * purchase session. The companion's factory builds a new module for the purchase preferences on
 * each call.
 */
package gm.passion.app.shared.core.purchases.di.components

import org.koin.core.module.Module
import org.koin.dsl.module

val corePurchasesModule = module {
    CorePurchasesModuleBuilder.corePurchases(this)
}

class CorePurchasesModule {
    companion object {
        // Registers the purchase shared preferences.
        fun module(): Module = module {
            CorePurchasesModuleBuilder.purchasesPrefsAndFole(this)
        }
    }
}
