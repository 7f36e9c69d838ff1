/*
 * Tells whether a promo is shown as an image or a video.
 */
package gm.passion.app.models

enum class PromoType {
    IMAGE,
    VIDEO
}
