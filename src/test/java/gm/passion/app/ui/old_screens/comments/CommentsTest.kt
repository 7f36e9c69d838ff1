/*
 * Overrides two remote-config keys, one switching comments on and one holding comment JSON for two
 * books. It then fetches one book's comments and waits for the state's data, checking only the
 * like counts and their order.
 */
package gm.passion.app.ui.old_screens.comments

import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comments screen's list: the book's comments from the remote config, the five most liked first. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun showsTheBooksFiveMostLikedComments() {
        // Six comments with these likes: sorted by likes descending and cut to five, they give 10,
        // 7, 5, 3, 1, and the 0 is dropped. The other book's 99-like comment must not appear at
        // all.
        val likes = listOf(3, 0, 10, 7, 1, 5)
        val comments = likes.mapIndexed { i, like -> """{"id":"c$i","name":"Reader $i","like":$like,"text":"Comment $i"}""" }
        // The value "1" is the switch that turns comments on.
        graph.configs.override("book_comments_on", "1")
        graph.configs.override(
            "book_comments",
            """{"books":[{"id":"b-lighthouse","comments":[${comments.joinToString(",")}]},""" +
                """{"id":"b-harbor","comments":[{"id":"x","name":"Other","like":99,"text":"Elsewhere"}]}]}"""
        )
        val viewModel = graph.get<CommentsViewModel>()

        viewModel.fetchComments("b-lighthouse")

        val shown = awaitValue { viewModel.bookCommentsState.value.data }
        assertEquals(listOf(10, 7, 5, 3, 1), shown.map { it.likeCount })
    }
}
