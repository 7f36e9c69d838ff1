/*
 * Likes and then dislikes one book through LikeViewModel. After each action it waits for an entry
 * on saveResultFlow, then reads the isLiked flag on that book's MyBookDao row. Recording starts
 * before the first action, so entry 0 belongs to the like and entry 1 to the dislike.
 */
package gm.passion.app.ui.dialogs.like_book

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rate-story dialog's answers: a like, then a dislike, kept on the user's row for the book. */
@RunWith(RobolectricTestRunner::class)
class LikeDialogTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun aLikeIsSavedAndALaterDislikeTurnsItOff() {
        val viewModel = graph.get<LikeViewModel>()
        val dao = graph.get<MyBookDao>()
        // The book is loaded synchronously from the repository; the unwrap fails the test if the
        // id is unknown.
        val book = runBlocking { graph.base.booksRepo.fetchBookById("b-lighthouse").getOrNull()!! }
        val results = viewModel.saveResultFlow.recorded()

        viewModel.likeBook(book)
        assertEquals(true, awaitValue { results.firstOrNull() }.data)
        assertEquals(true, runBlocking { dao.getByBookUid("b-lighthouse") }!!.isLiked)

        viewModel.dislikeBook(book)
        // Waiting for the second entry ensures the dislike's write has finished before the row is
        // read.
        awaitValue { results.getOrNull(1) }
        assertEquals(false, runBlocking { dao.getByBookUid("b-lighthouse") }!!.isLiked)
    }
}
