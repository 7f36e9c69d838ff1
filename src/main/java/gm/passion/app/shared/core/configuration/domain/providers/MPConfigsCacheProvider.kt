/*
 * Keeps remote configs in memory by key; updating an existing key replaces its entry, and a lookup
 * for an unknown key returns null.
 */
package gm.passion.app.shared.core.configuration.domain.providers

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

class MPConfigsCacheProvider {
    val configCache = LinkedHashMap<String, BaseRemoteConfig>()

    fun getCachedConfig(key: String): BaseRemoteConfig? {
        return configCache[key]
    }

    fun updateCache(key: String, config: BaseRemoteConfig) {
        configCache[key] = config
    }
}
