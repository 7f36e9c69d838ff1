/*
 * Writes the onboarding recommendations as colon-separated book ids, asks the view model for
 * content after reading one of them, and waits for a Success state. The book just read must be
 * kept in readBook and left out of the promoted books.
 */
package gm.passion.app.ui.old_screens.onboarding_promotion

import gm.passion.app.data.Status
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The books promoted after the first chapter: onboarding's recommendations, less the book just read. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPromoteBookTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun promotesTheRecommendedBooksOtherThanTheOneJustRead() {
        // commit() writes synchronously, so the recommendations are stored before the view model
        // is created.
        graph.get<OnBoardingConfigSharedPref>().sharedPref.edit()
            .putString("key_onboarding_book_recs", "b-lighthouse:b-harbor:b-salt-crown").commit()
        val viewModel = graph.get<OnboardingPromoteBookViewModel>()

        viewModel.fetchData("b-lighthouse")

        val shown = awaitValue { viewModel.contentState.value.takeIf { it.status == Status.Success }?.data }
        // The ids are compared as a set, so the order of the promoted books is not checked.
        assertEquals(setOf("b-harbor", "b-salt-crown"), shown.map { it.bookId }.toSet())
        assertEquals("b-lighthouse", viewModel.readBook?.bookId)
    }
}
