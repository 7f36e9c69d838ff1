/*
 * Lists reward sources, each paired with a fixed text value.
 */
package gm.passion.app.models

/**
 * The text often differs from the constant name; for example, DAILY carries daily_check_in.
 */
enum class RewardType(val text: String) {
    PURCHASE("trial_and_purch"),
    DAILY("daily_check_in"),
    AD("watch_ad"),
    WELCOME("welcome"),
    /**
     * The three per-network entries sit beside the general SOCIAL_MEDIA entry.
     */
    SOCIAL_MEDIA_FACEBOOK("social_network_Facebook"),
    SOCIAL_MEDIA_INSTAGRAM("social_network_Instagram"),
    SOCIAL_MEDIA_TIKTOK("social_network_TikTok"),
    SOCIAL_MEDIA("social_media"),
    READING("reading"),
    OFFERWALL("offerwall")
}
