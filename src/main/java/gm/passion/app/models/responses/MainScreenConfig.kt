/*
 * Holds a main screen configuration with a required id, an optional type and its list of sections.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class MainScreenConfig(
    val id: String,
    val type: String? = null,
    val sections: List<MainScreenSection>
) : BaseRemoteConfig
