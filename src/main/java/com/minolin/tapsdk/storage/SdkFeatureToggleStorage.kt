/*
 * Keeps toggles by name in a concurrent map. decode parses the page's JSON array, update stores
 * each entry it gets, and isEnabled returns false for any name never stored.
 */
package com.minolin.tapsdk.storage

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Feature toggles the page sets. A toggle it never set is off.
 */
internal object SdkFeatureToggleStorage {
    private val toggles = ConcurrentHashMap<String, Boolean>()
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Serializable
    internal data class SdkFeatureToggle(
        val name: String,
        val enabled: Boolean,
    )

    /**
     * name and enabled have no defaults, so if any entry lacks either one, the whole decode
     * throws.
     */
    internal fun decode(message: String): List<SdkFeatureToggle> =
        json.decodeFromString(ListSerializer(SdkFeatureToggle.serializer()), message)

    /**
     * A later toggle with the same name replaces the earlier value.
     */
    internal fun update(toggle: SdkFeatureToggle) {
        toggles[toggle.name] = toggle.enabled
    }

    internal fun isEnabled(name: String): Boolean = toggles[name] ?: false
}
