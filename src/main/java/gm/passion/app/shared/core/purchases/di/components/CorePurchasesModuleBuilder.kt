package gm.passion.app.shared.core.purchases.di.components

import android.content.Context

import gm.passion.app.shared.core.configuration.domain.MPRemoteConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPDailyRewardsConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPReadingRewardsConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPVideoRewardsCoinsAmountConfigProvider
import gm.passion.app.shared.core.purchases.MPPurchaseSessionManager
import gm.passion.app.shared.core.purchases.data.local.MPPurchaseSharedPrefs

import org.koin.core.module.Module

/**
 * Each object is invoked with a Koin module and adds its singleton definitions to it.
 */
internal sealed class CorePurchasesModuleBuilder : (Module) -> Unit {

    object corePurchases : CorePurchasesModuleBuilder() {
        override fun invoke(module: Module) {
            module.single {
                MPPurchaseSessionManager()
            }
        }
    }

    object coreConfiguration : CorePurchasesModuleBuilder() {
        override fun invoke(module: Module) {
            module.single {
                MPConfigsCacheProvider()
            }

            // Koin resolves get() when the provider is first requested, so the cache and remote
            // config can be declared in any order.
            module.single {
                MPDailyRewardsConfigProvider(
                    configCache = get(), remoteConfig = get()
                )
            }

            module.single {
                MPReadingRewardsConfigProvider(
                    configCache = get(), remoteConfig = get()
                )
            }

            module.single {
                MPVideoRewardsCoinsAmountConfigProvider(
                    configCache = get(), remoteConfig = get()
                )
            }

            module.single {
                MPRemoteConfigProvider()
            }
        }
    }

    /**
     * The singleton needs a Context bound in the Koin graph, or resolving it fails on first
     * request. A second singleton was built here from the Context under a library's name (Fole);
     * its class is not in the app and nothing looks it up.
     */
    object purchasesPrefsAndFole : CorePurchasesModuleBuilder() {
        override fun invoke(module: Module) {
            module.single {
                MPPurchaseSharedPrefs(get<Context>())
            }
        }
    }
}
