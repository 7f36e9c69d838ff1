package gm.passion.app.shared.core.purchases.models

/**
 * What a reward of coins was given for.
 */
enum class MPRewardType {
    PURCHASE,
    DAILY,
    AD,
    WELCOME,
    SOCIAL_MEDIA_FACEBOOK,
    SOCIAL_MEDIA_INSTAGRAM,
    SOCIAL_MEDIA_TIKTOK,
    READING,
    OFFERWALL,
    FACEBOOK_UN_PAYER_LOGIN,
}
