package gm.passion.app.shared.graphql.data.models

/**
 * Represents a banner slide displayed in the app UI.
 *
 * @property bannerId Optional unique identifier for the banner.
 * @property cover Optional image URL or resource path used as the banner's visual cover.
 * @property source Optional text or label describing the source.
 * @property book Optional book associated with the banner. May be null for non-book banners.
 * @property ad Always null.
 */
class MPBannerSlide(
    val book: MPBook?,
    val bannerId: String?,
    val cover: String?,
    val source: String?
) {
    val ad: Any?
        get() = null

    /**
     * Equality covers every field. Because ad is always null, the ad check never decides the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPBannerSlide) return false

        if (bannerId != other.bannerId) return false
        if (cover != other.cover) return false
        if (source != other.source) return false
        if (book != other.book) return false
        return ad == other.ad
    }

    /**
     * Uses the same fields as equals, so equal slides get equal hashes. A null field adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = bannerId?.hashCode() ?: 0
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (ad?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MPBannerSlide(bannerId=$bannerId, cover=$cover, source=$source, book=$book, ad=$ad)"
    }

}
