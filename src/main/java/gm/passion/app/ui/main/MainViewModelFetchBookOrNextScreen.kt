/*
 * Works out where to go from the launching intent's extras: either a book to open in the reader or
 * a screen named by a deep link. Parcelable book extras are checked first, then book ids that need
 * a repository fetch, then screen names, and only the first one present is used. Each target is
 * posted to the navigation holder as a pair of destination id and argument bundle. Afterwards a
 * flag is posted that is true only for some of these extras.
 */
package gm.passion.app.ui.main

import android.content.Intent
import androidx.core.os.bundleOf
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.tagD
import gm.passion.app.R
import gm.passion.app.models.Book

suspend fun MainViewModel.fetchBookOrNextScreen(intent: Intent) {
    val originalBook = intent.getParcelableExtra<Book>("key_book")
    val readBook = intent.getParcelableExtra<Book>("key_read_book")
    val campaignBook = intent.getParcelableExtra<Book>("key_campaign_book")
    val notificationBook = intent.getParcelableExtra<Book>("key_notification_book")
    val bookFromDeepLink = intent.getStringExtra("key_book_deep_link")
    val screenFromDeepLink = intent.getStringExtra("key_open_screen")
    val chapterId = intent.getStringExtra("key_chapter_id")
    val bookWithChapterFromDeepLink =
        intent.getStringExtra("key_open_open_book_with_chapter_from_deeplink")
    val screenFromDeepLinkLegacy = intent.getStringExtra("key_open_screen_from_deeplink")
    // This is read even when there is no campaign book. The stored Int is widened to Long and is 0
    // when unset.
    val rememberChapterPosition = configPref.sharedPref.getInt("key_web_chapter_order", 0).toLong()

    // The order of the branches sets priority. An intent that carries both a read book and a deep
    // link opens only the read book.
    when {
        originalBook != null -> {
            _navigationFlow.postValue(
                R.id.read_activity to bundleOf("book" to originalBook, "section" to "onboarding_book_recommended")
            )
        }
        readBook != null -> {
            _navigationFlow.postValue(
                R.id.read_activity to bundleOf(
                    "book" to readBook,
                    "index" to -1L,
                    "chapterId" to null,
                    "source" to 1
                )
            )
        }
        // Only the campaign branch uses the saved chapter order and the intent's chapter id. Its
        // source is 11.
        campaignBook != null -> {
            _navigationFlow.postValue(
                R.id.read_activity to bundleOf(
                    "book" to campaignBook,
                    "index" to rememberChapterPosition,
                    "chapterId" to chapterId,
                    "source" to 11
                )
            )
        }
        notificationBook != null -> {
            _navigationFlow.postValue(
                R.id.read_activity to bundleOf(
                    "book" to notificationBook,
                    "index" to -1L,
                    "chapterId" to null,
                    "source" to 10
                )
            )
        }
        // If the fetch fails or gives null, getOrNull yields null and nothing is posted. This
        // bundle has no "index" entry.
        bookFromDeepLink != null -> {
            fetchBookByIdUseCase.booksRepo.fetchBookById(bookFromDeepLink).getOrNull()?.let { book ->
                _navigationFlow.postValue(
                    R.id.read_activity to bundleOf(
                        "book" to book,
                        "chapterId" to null,
                        "source" to 10
                    )
                )
            }
        }
        screenFromDeepLink != null -> {
            navigateToNextScreen(screenFromDeepLink)
        }
        // Unlike the plain book deep link, this branch passes the intent's chapterId to the
        // reader.
        bookWithChapterFromDeepLink != null -> {
            tagD("deeplink", "bookWithChapterFromDeepLink:$bookWithChapterFromDeepLink")
            fetchBookByIdUseCase.booksRepo.fetchBookById(bookWithChapterFromDeepLink).getOrNull()?.let { book ->
                _navigationFlow.postValue(
                    R.id.read_activity to bundleOf(
                        "book" to book,
                        "chapterId" to chapterId,
                        "source" to 10
                    )
                )
            }
        }
        screenFromDeepLinkLegacy != null -> {
            tagD("deeplink", "openScreenFromDeepLink:$screenFromDeepLinkLegacy")
            // Only "subscription" maps to a screen. Any other value is reported through e() and
            // leads to no navigation.
            val screenId = when (screenFromDeepLinkLegacy) {
                "subscription" -> R.id.subscription_activity
                else -> {
                    e(IllegalStateException("Unresolved screen id from deep link"))

                    null
                }
            }

            screenId?.let { _navigationFlow.postValue(it to bundleOf()) }
        }
        else -> Unit
    }

    // Campaign books, both book deep links and the legacy screen leave this false even when they
    // navigated.
    val withData =
        originalBook != null || readBook != null || notificationBook != null || screenFromDeepLink != null

    // This is posted after the when block in every case, including when no extra matched.
    _navigatedToBookOrNextScreen.postValue(withData)
}
