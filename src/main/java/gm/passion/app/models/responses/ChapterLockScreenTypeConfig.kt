/*
 * Implements BaseRemoteConfig with one required integer field, lockScreenType.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class ChapterLockScreenTypeConfig(
    val lockScreenType: Int
) : BaseRemoteConfig
