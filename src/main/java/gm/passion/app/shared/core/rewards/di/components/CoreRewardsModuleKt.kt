/*
 * Registers the rewards layer with Koin as two shared singletons. One is a daily rewards manager,
 * built from three reward configuration providers, the coin manager and the benefits manager. The
 * other is that benefits manager, built from purchase preferences and two fixed benefit lists.
 * Koin builds each single lazily on its first request, so the daily rewards manager can be
 * declared before the benefits manager it depends on. Each `get` fails when first resolved if no
 * loaded module supplies that type.
 */
package gm.passion.app.shared.core.rewards.di.components

import gm.passion.app.shared.core.configuration.domain.providers.MPDailyRewardsConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPReadingRewardsConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPVideoRewardsCoinsAmountConfigProvider
import gm.passion.app.shared.core.purchases.data.local.MPPurchaseSharedPrefs
import gm.passion.app.shared.core.rewards.MPBenefitsManager
import gm.passion.app.shared.core.rewards.MPDailyRewardsManager
import gm.passion.app.shared.core.rewards.MPDailyRewardsManagerImpl
import gm.passion.app.shared.core.rewards.models.MPBenefit
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Load this module together with the ones that provide the configuration providers, the coin
 * manager and the purchase preferences.
 */
public val coreRewardsModule: Module = module {

    // This is bound only under the `MPDailyRewardsManager` type with no qualifier, so asking Koin
    // for `MPDailyRewardsManagerImpl` directly finds no definition.
    single<MPDailyRewardsManager>(
        qualifier = null,
        definition = {
            MPDailyRewardsManagerImpl(
                dailyRewardsConfigProvider = get<MPDailyRewardsConfigProvider>(),
                readingRewardsConfigProvider = get<MPReadingRewardsConfigProvider>(),
                videoRewardsConfigProvider = get<MPVideoRewardsCoinsAmountConfigProvider>(),
                benefitsManager = get<MPBenefitsManager>(),
                coinManager = get<MPCoinManager>(),
            )
        })

    // Both tiers list the same four benefit types and differ only in the daily rewards multiplier,
    // 4 for tier 1 and 5 for tier 2. The reading multiplier is 2 in both, and `no_ads` and
    // `chapter_time_reduction` carry coefficient 0. Each benefit's `activeTier` names only its own
    // tier, and the values are fixed here rather than read from configuration.
    single<MPBenefitsManager>(
        qualifier = null,
        definition = {
            MPBenefitsManager(
                purchaseSharedPref = get<MPPurchaseSharedPrefs>(),
                tier1Benefits = listOf(
                    MPBenefit(
                        benefitType = "no_ads",
                        benefitCoefficient = 0,
                        activeTier = listOf(1)
                    ),
                    MPBenefit(
                        benefitType = "chapter_time_reduction",
                        benefitCoefficient = 0,
                        activeTier = listOf(1)
                    ),
                    MPBenefit(
                        benefitType = "reading_rewards_multiplier",
                        benefitCoefficient = 2,
                        activeTier = listOf(1)
                    ),
                    MPBenefit(
                        benefitType = "daily_rewards_multiplier",
                        benefitCoefficient = 4,
                        activeTier = listOf(1)
                    )
                ),
                tier2Benefits = listOf(
                    MPBenefit(
                        benefitType = "no_ads",
                        benefitCoefficient = 0,
                        activeTier = listOf(2)
                    ),
                    MPBenefit(
                        benefitType = "chapter_time_reduction",
                        benefitCoefficient = 0,
                        activeTier = listOf(2)
                    ),
                    MPBenefit(
                        benefitType = "reading_rewards_multiplier",
                        benefitCoefficient = 2,
                        activeTier = listOf(2)
                    ),
                    MPBenefit(
                        benefitType = "daily_rewards_multiplier",
                        benefitCoefficient = 5,
                        activeTier = listOf(2)
                    )
                ),
            )
        })

}
