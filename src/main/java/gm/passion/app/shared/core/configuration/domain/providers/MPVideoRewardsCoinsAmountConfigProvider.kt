/*
 * A ConfigProvider that MPDailyRewardsManagerImpl takes as its video-rewards provider; it keeps
 * the configs cache and remote config privately.
 */
package gm.passion.app.shared.core.configuration.domain.providers

import gm.passion.app.shared.core.configuration.domain.MPRemoteConfigProvider
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider

class MPVideoRewardsCoinsAmountConfigProvider(
    private val configCache: MPConfigsCacheProvider,
    private val remoteConfig: MPRemoteConfigProvider,
) : ConfigProvider
