/*
 * Describes a social network's name, unit, reward and link, all nullable.
 */
package gm.passion.app.models

data class SocialNetwork(
        val name: String?,
        val unit: String?,
        val reward: Int?,
        val link: String?
) {
    companion object {
        const val FACEBOOK = "facebook"
    }
}
