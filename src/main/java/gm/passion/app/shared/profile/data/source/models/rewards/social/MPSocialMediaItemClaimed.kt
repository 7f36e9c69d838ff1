package gm.passion.app.shared.profile.data.source.models.rewards.social

/**
 * The social network whose follow reward was claimed.
 */
data class MPSocialMediaItemClaimed(
    val name: String
)
