package gm.passion.app.shared.core.rewards

import gm.passion.app.shared.core.configuration.domain.providers.MPDailyRewardsConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPReadingRewardsConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPVideoRewardsCoinsAmountConfigProvider
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager

/**
 * Holds what daily rewards are worked out from: the three reward configs, the subscriber benefits
 * and the coin manager.
 */
class MPDailyRewardsManagerImpl(
    private val dailyRewardsConfigProvider: MPDailyRewardsConfigProvider,
    private val readingRewardsConfigProvider: MPReadingRewardsConfigProvider,
    private val videoRewardsConfigProvider: MPVideoRewardsCoinsAmountConfigProvider,
    private val benefitsManager: MPBenefitsManager,
    private val coinManager: MPCoinManager,
) : MPDailyRewardsManager
