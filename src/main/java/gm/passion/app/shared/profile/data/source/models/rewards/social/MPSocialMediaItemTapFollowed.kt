package gm.passion.app.shared.profile.data.source.models.rewards.social

/**
 * The social network whose follow link was tapped.
 */
data class MPSocialMediaItemTapFollowed(
    val name: String
)
