/*
 * Remote config flag saying whether languages should be displayed.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class LanguageConfig(
    val shouldDisplayLanguages: Boolean
): BaseRemoteConfig {
}
