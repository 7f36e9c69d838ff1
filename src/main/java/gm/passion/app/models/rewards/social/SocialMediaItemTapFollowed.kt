/*
 * Holds a name with a tap-follow flag, compared by both values.
 */
package gm.passion.app.models.rewards.social

data class SocialMediaItemTapFollowed(val tapFollow: Boolean, val name: String)
