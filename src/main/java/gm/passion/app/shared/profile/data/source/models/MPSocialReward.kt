/*
 * Mutable record of a social reward's claim status and details.
 */
package gm.passion.app.shared.profile.data.source.models

data class MPSocialReward(
    var claimed: Boolean? = null,
    var date: String? = null,
    var name: String? = null,
    var tapFollow: Boolean? = null
)
