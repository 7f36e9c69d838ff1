/*
 * Banner slide data, where ad defaults to null when omitted.
 */
package gm.passion.app.shared.graphql.data.models

data class BannerSlide(
    val bannerId: String?,
    val cover: String?,
    val source: String?,
    val book: Book?,
    val ad: Any? = null,
) {
}
