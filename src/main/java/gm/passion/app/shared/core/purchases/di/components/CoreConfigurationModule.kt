/*
 * A Koin module whose definitions all come from the coreConfiguration builder.
 */
package gm.passion.app.shared.core.purchases.di.components

import org.koin.dsl.module

val coreConfigurationModule = module {
    CorePurchasesModuleBuilder.coreConfiguration(this)
}
