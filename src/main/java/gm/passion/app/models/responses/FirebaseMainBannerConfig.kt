/*
 * Main banner config listing its slides, with a change interval that defaults to 5.
 */
package gm.passion.app.models.responses

data class FirebaseMainBannerConfig (
    val id: String,
    val change_interval: Int = 5,
    var slides: List<FirebaseMainBannerSlide>
)
