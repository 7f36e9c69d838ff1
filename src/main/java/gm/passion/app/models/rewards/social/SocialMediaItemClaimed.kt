/*
 * Holds a name with a claimed flag, compared by both values.
 */
package gm.passion.app.models.rewards.social

data class SocialMediaItemClaimed(val claimed: Boolean, val name: String)
