/*
 * Implements BaseRemoteConfig with a required id and CampaignBook entries that default to null.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class CampaignBooksConfig(
    val id: String,
    val books: List<CampaignBook>? = null
) : BaseRemoteConfig
