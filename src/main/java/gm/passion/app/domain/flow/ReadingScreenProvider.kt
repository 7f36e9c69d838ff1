/*
 * Applies the same subscription gate to reading a book. Without a book it logs and returns an
 * empty configuration. Subscribers and non-premium books go directly to chapterFragment, and
 * everyone else gets the subscription screen with chapterFragment queued as the follow-up.
 */
package gm.passion.app.domain.flow

import androidx.core.os.bundleOf
import gm.passion.app.util.extensions.e
import gm.passion.app.R
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.billing.DefaultConfiguration

class ReadingScreenProvider(
  private val subscriptionScreenProvider: SubscriptionScreenProvider,
  private val subscriptionUseCase: SubscriptionUseCase,
) : ScreenFlowProvider {
  override suspend fun provideScreen(params: Map<String, Any?>): DefaultConfiguration {
    val book: Book? = params["book"] as? Book
    val place: String? = params["place"] as? String

    if (book == null) {
      e("A book must be passed to ReadingScreenProvider")
      return DefaultConfiguration()
    }

    val hasActiveSubscription = subscriptionUseCase.hasActiveSubscription()
    val isBookFree = book.premiumType != "PREMIUM"
    if (hasActiveSubscription || isBookFree) {
      return DefaultConfiguration(
        fragmentId = R.id.chapterFragment,
        params = mutableMapOf(Pair("book", book), Pair("chapterId", null)),
      )
    }

    val subscribeScreen = subscriptionScreenProvider.provideScreen()

    // place reaches only the subscription screen; the direct path above does not carry it.
    return DefaultConfiguration(
      fragmentId = subscribeScreen.fragmentId,
      params = mutableMapOf<String, Any?>(
        Pair("book", book),
        Pair("place", place),
        Pair("to_next_screen_only_after_subscription", true),
        Pair("to_next_screen_id", R.id.chapterFragment),
        Pair("to_next_screen_args", bundleOf(Pair("book", book), Pair("chapterId", null))),
      )
    )
  }
}
