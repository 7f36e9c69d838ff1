package gm.passion.app.shared.core.configuration.domain.providers

import gm.passion.app.shared.core.configuration.domain.MPRemoteConfigProvider
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.models.MPDailyRewardsConfig

class MPDailyRewardsConfigProvider(
    private val configCache: MPConfigsCacheProvider,
    private val remoteConfig: MPRemoteConfigProvider,
) : ConfigProvider {
    companion object {
        // Built once, when the class is first initialised, with an empty map.
        private val default = MPDailyRewardsConfig(emptyMap())
    }
}
