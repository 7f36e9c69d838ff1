/*
 * Decides where opening a book preview leads, reading params by key with safe casts so a value of
 * the wrong type acts like a missing one. Without a book or section it logs and returns an empty
 * DefaultConfiguration. With an active subscription or a non-premium book it goes straight to
 * chapterFragment2. Otherwise it asks SubscriptionScreenProvider for the subscription screen and
 * passes along the chapter arguments to open after subscribing.
 */
package gm.passion.app.domain.flow

import androidx.core.os.bundleOf
import gm.passion.app.util.extensions.e
import gm.passion.app.R
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.BookPreviewSection
import gm.passion.app.models.TagFull
import gm.passion.app.models.billing.DefaultConfiguration

class BookPreviewScreenProvider(
  private val subscriptionScreenProvider: SubscriptionScreenProvider,
  private val subscriptionUseCase: SubscriptionUseCase,
) : ScreenFlowProvider {
  override suspend fun provideScreen(params: Map<String, Any?>): DefaultConfiguration {
    val book: Book? = params["book"] as? Book
    val section: String? = params["section"] as? String
    // A missing or non-Int source or parentScreenId defaults to -1; a Long value, for example,
    // fails the cast and also becomes -1.
    val source: Int = params["source"] as? Int ?: -1
    val parentScreenId: Int = params["parentScreenId"] as? Int ?: -1
    val place: String? = params["place"] as? String
    val fromBookPreviewSection: BookPreviewSection =
      params["fromBookPreviewSection"] as? BookPreviewSection
        ?: BookPreviewSection.UNSPECIFIED
    val fromBook: Book? = params["fromBook"] as? Book
    val tag: TagFull? = params["tag"] as? TagFull

    if (book == null) {
      e("A book must be passed to BookPreviewScreenProvider")
      return DefaultConfiguration()
    }

    if (section == null) {
      e("A section must be passed to BookPreviewScreenProvider")
      return DefaultConfiguration()
    }

    val hasActiveSubscription = subscriptionUseCase.hasActiveSubscription()
    // Only the exact string PREMIUM counts as paid; any other value, lowercase included, makes the
    // book free.
    val isBookFree = book.premiumType != "PREMIUM"
    if (hasActiveSubscription || isBookFree) {
      return DefaultConfiguration(
        fragmentId = R.id.chapterFragment2,
        params = mutableMapOf(
          Pair("book", book), Pair("section", section), Pair("source", source),
          Pair("parentScreenId", parentScreenId), Pair("fromBookPreviewSection", fromBookPreviewSection),
          Pair("fromBook", fromBook), Pair("tag", tag)
        )
      )
    }

    val subscribeScreen = subscriptionScreenProvider.provideScreen()

    // Only the subscription screen's fragmentId is reused, and its params are replaced. The
    // chapter arguments are packed into a Bundle under to_next_screen_args, next to
    // to_next_screen_id and the only-after-subscription flag, for the subscription screen to
    // continue with. place is sent only on this path.
    return DefaultConfiguration(
      fragmentId = subscribeScreen.fragmentId,
      params = mutableMapOf<String, Any?>(
        Pair("book", book),
        Pair("place", place),
        Pair("to_next_screen_only_after_subscription", true),
        Pair("to_next_screen_id", R.id.chapterFragment2),
        Pair(
          "to_next_screen_args", bundleOf(
            Pair("book", book), Pair("section", section), Pair("source", source),
            Pair("parentScreenId", parentScreenId), Pair("fromBookPreviewSection", fromBookPreviewSection),
            Pair("fromBook", fromBook), Pair("tag", tag)
          )
        )
      )
    )
  }
}
