/*
 * Resolves the benefits view model from a fresh graph, runs fetchContent to completion inside
 * runBlocking and reads contentState straight after. The state must therefore already be Success
 * when fetchContent returns, with nothing left pending. The titles are compared as an ordered list
 * of six, and every row must also carry an image.
 */
package gm.passion.app.ui.v2.fast_onboarding

import gm.passion.app.data.Status
import gm.passion.app.ui.AppGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The web-funnel subscription benefits dialog: the benefit rows it fills in, as the dialog asks
 * its view model for them.
 */
@RunWith(RobolectricTestRunner::class)
class WebFunnelSubBenefitsTest {
    /**
     * Set in setUp before each test and closed in tearDown after it.
     */
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun theDialogListsTheSixSubscriptionBenefitsInOrder() {
        val screen = graph.get<WebFunnelSubBenefitsFullScreenViewModel>()

        runBlocking { screen.fetchContent() }

        val state = screen.contentState.value
        assertEquals(Status.Success, state.status)
        val rows = state.data!!.list
        assertEquals(
            listOf(
                "Read your first book", "Track your reading streak",
                "Grow your knowledge with our fresh daily read", "Take interactive brain exercises",
                "Build more mindful habits", "Solve personalized challenges"
            ),
            rows.map { it.title }
        )
        // all would be true for an empty list; the six-title check above rules that case out.
        assertTrue(rows.all { it.image != null })
    }
}
