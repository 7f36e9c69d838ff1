/*
 * Converts a social media UI item into claimed or tap-followed models. Each conversion passes only
 * the network's socialName string.
 */
package gm.passion.app.models.rewards

import gm.passion.app.shared.profile.data.source.models.rewards.social.MPSocialMediaItemClaimed
import gm.passion.app.shared.profile.data.source.models.rewards.social.MPSocialMediaItemTapFollowed

/**
 * Image, state, coins and timer are dropped.
 */
fun SocialMediaItemUi.toClaimed(): MPSocialMediaItemClaimed {
    return MPSocialMediaItemClaimed(this.name.socialName)
}

fun SocialMediaItemUi.toTapFollowed(): MPSocialMediaItemTapFollowed {
    return MPSocialMediaItemTapFollowed(this.name.socialName)
}
