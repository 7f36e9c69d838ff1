/*
 * Names the three social networks, each with its display string.
 */
package gm.passion.app.models.rewards

enum class SocialMediaName(val socialName: String) {
    FACEBOOK("Facebook"), TIKTOK("TikTok"), INSTAGRAM("Instagram")
}
