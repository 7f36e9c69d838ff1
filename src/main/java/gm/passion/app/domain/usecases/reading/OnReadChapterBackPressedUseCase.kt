/*
 * Picks where the reader goes after backing out of a chapter, returning a navigation destination
 * id and an argument bundle, where -1 with an empty bundle means no special destination. invoke
 * tries the additional fast-onboarding flow first and otherwise hands off to normalFlow.
 * normalFlow checks in a fixed order: a capped non-paid subscription screen, a promotion screen
 * when bookChapterCount is 1 or only one chapter is stored, and a rate offer. Some branches write
 * shared preferences, so each call can change what the next call returns.
 */
package gm.passion.app.domain.usecases.reading

import android.os.Bundle
import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.IsEligibleShowNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.promotion.PromoteBookUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.likes.ShouldShowRateInReadingUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase

class OnReadChapterBackPressedUseCase(
    private val promoteBookUseCase: PromoteBookUseCase,
    private val shouldShowRate: ShouldShowRateInReadingUseCase,
    private val configSharedPref: ConfigSharedPref,
    private val onBoardingSharedPref: OnBoardingConfigSharedPref,
    configProvider: RemoteConfigProvider,
    private val analytics: NavigationAnalytics,
    private val chapterDao: MyChapterDao,
    private val isEligibleShowNonPaidSubscriptionUseCase: IsEligibleShowNonPaidSubscriptionUseCase,
    private val fullBookByIdUseCase: FetchFullBookByIdUseCase,
    private val isStartAdditionalFastOnboardingUseCase: IsStartAdditionalFastOnboardingUseCase,
    private val getFastOnboardingBookWithChapterUseCase: GetFastOnboardingBookWithChapterUseCase,
    private val newBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
) {
    suspend operator fun invoke(
        bookChapterCount: Int,
        book: Book,
        chapter: Chapter,
        isViewFallback: Boolean
    ): Pair<Int, Bundle> {
        // The fast-onboarding screen is chosen only when that flow has started and a flow value
        // exists; in every other case the result comes from normalFlow.
        return if (isStartAdditionalFastOnboardingUseCase()) {
            val fastFlow = getFastOnboardingBookWithChapterUseCase.getFastOnboardingFlow()
            if (fastFlow != null) {
                // Only the first element of the flow pair is passed on, under the "book" key.
                R.id.fast_onboarding_final to bundleOf("book" to fastFlow.first)
            } else {
                normalFlow(
                    bookChapterCount = bookChapterCount,
                    book = book,
                    chapter = chapter,
                    isViewFallback = isViewFallback
                )
            }
        } else {
            normalFlow(
                bookChapterCount = bookChapterCount,
                book = book,
                chapter = chapter,
                isViewFallback = isViewFallback
            )
        }
    }

    private suspend fun normalFlow(
        bookChapterCount: Int,
        book: Book,
        chapter: Chapter,
        isViewFallback: Boolean
    ): Pair<Int, Bundle> {
        val nonPaidSubPref = isEligibleShowNonPaidSubscriptionUseCase.configSharedPref.sharedPref
        // The counter is read before it is raised. Starting from 0, the first two qualifying exits
        // return the subscription screen; after that the counter reads 2 and this branch is
        // skipped.
        if (
            isEligibleShowNonPaidSubscriptionUseCase() &&
            nonPaidSubPref.getInt("key_non_paid_sub_seen_counter", 0) < 2
        ) {
            // apply saves the new count without waiting for the write to finish.
            nonPaidSubPref.edit()
                .putInt(
                    "key_non_paid_sub_seen_counter",
                    nonPaidSubPref.getInt("key_non_paid_sub_seen_counter", 0) + 1
                )
                .apply()
            return R.id.action_global_subscriptionFullScreen to bundleOf(
                "book" to book,
                "chapter" to chapter,
                "condition" to "back",
                "place" to "chapter_closed",
            )
        }
        // Shared fallback result that every branch below can return.
        val default = -1 to bundleOf()
        // Without a book id, all later checks are skipped and the fallback is returned.
        val bookUid = book.bookId ?: return default

        // Counts the chapters stored locally for this book, which can differ from the
        // bookChapterCount the caller passed.
        val chapterSize = chapterDao.getChaptersByBookUid(bookUid).size
        if (bookChapterCount == 1) {
            // Only the ':' separators of the stored onboarding recommendations are counted
            val onboardingRecs = onBoardingSharedPref.sharedPref
                .getString("key_onboarding_book_recs", null)
                ?.filter { it == ':' }
            // && binds tighter than ||. A stored string with two or more ':' characters qualifies;
            // with one, only the backend recommendations flag can lead to the promotion screen.
            if (
                onboardingRecs != null && onboardingRecs.length >= 2 ||
                newBackendRecommendationsEnabledByTypeUseCase()
            ) {
                return R.id.promoteBookFragmentV2 to bundleOf("closed_book_id" to bookUid)
            }
            // The preference defaults to true and is set to false right after logging, so this
            // home-screen event is logged once.
            if (
                configSharedPref.sharedPref.getBoolean(
                    "first_main_screen_appearance",
                    true
                )
            ) {
                analytics.logHomeScreenShownNavigation("reading", type = "onboarding")
                configSharedPref.sharedPref.edit()
                    .putBoolean("first_main_screen_appearance", false)
                    .apply()
            }
            return default
        }
        // Reached only when bookChapterCount is not 1.
        if (chapterSize == 1) {
            // With the view fallback, the given book is checked directly; otherwise the full book
            // is fetched first.
            if (isViewFallback) {
                if (
                    PromoteBookUseCase.hasBooksToPromote(book) ||
                    newBackendRecommendationsEnabledByTypeUseCase()
                ) {
                    return R.id.promoteBookFragmentV2 to bundleOf("closed_book_id" to bookUid)
                }
                return default
            }
            // A failed result or any exception from the fetch or the checks returns the fallback.
            return try {
                val bookResult = fullBookByIdUseCase.booksRepo.fetchFullBookById(bookUid)
                val fullBook = bookResult.getOrNull() ?: return default
                if (
                    PromoteBookUseCase.hasBooksToPromote(fullBook) ||
                    newBackendRecommendationsEnabledByTypeUseCase()
                ) {
                    R.id.promoteBookFragmentV2 to bundleOf("closed_book_id" to bookUid)
                } else {
                    default
                }
            } catch (e: Exception) {
                default
            }
        }
        // The single-stored-chapter case has already returned above, so the rate offer needs more
        // than one stored chapter.
        if (chapterSize > 1 && (shouldShowRate(bookUid))) {
            // Passes a newly built Book made from the book id and name, not the book that was
            // given.
            return R.id.action_to_offer to bundleOf(
                "book" to Book(-1L, bookUid, book.name),
                "isOfferOnReadingExit" to true,
                "chapter" to chapter,
            )
        }
        // Used when no earlier rule chose a destination.
        return default
    }
}
