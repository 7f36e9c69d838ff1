/*
 * Keeps remote config values in memory per key for the lifetime of this instance, and updateCache
 * replaces any earlier value under the same key.
 */
package gm.passion.app.domain.providers

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

class ConfigsCacheProvider {

    private val configCache = mutableMapOf<String, BaseRemoteConfig>()

    fun getCachedConfig(
        key: String
    ): BaseRemoteConfig? = configCache[key]

    fun updateCache(
        key: String,
        config: BaseRemoteConfig
    ) {
        configCache[key] = config
    }
}
