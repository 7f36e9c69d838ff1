/*
 * Holds one social reward row; its state and remaining timer are mutable vars.
 */
package gm.passion.app.models.rewards

data class SocialMediaItemUi(
    val name: SocialMediaName,
    val imageDrawable: Int,
    var state: SocialMediaState,
    val coinsCoast: Int,
    var timerTimeLeftInMills: Long
)
