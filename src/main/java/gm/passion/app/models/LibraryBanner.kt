/*
 * Sealed choice of the library's top banner: no banner, a list of banner books, or a subscription
 * banner.
 */
package gm.passion.app.models

sealed class LibraryBanner {

    object NoBanner : LibraryBanner()

    class BooksBanner(val books: List<TopBannerItem>) : LibraryBanner()

    object SubscriptionBanner : LibraryBanner()
}
