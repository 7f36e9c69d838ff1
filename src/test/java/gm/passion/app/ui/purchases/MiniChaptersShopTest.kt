/*
 * Checks that MiniChaptersShopViewModel.goToBillingScreen emits a navigation to bigShopFragment2
 * whose arguments carry "reading_modal" as the place. Each test builds the view model fresh from
 * its own DI graph.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.R
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chapters mini shop's "view all", which opens the big coin shop. */
@RunWith(RobolectricTestRunner::class)
class MiniChaptersShopTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun viewAllOpensTheCoinShopAsTheReadingModalsShop() {
        val shop = graph.get<MiniChaptersShopViewModel>()
        shop.goToBillingScreen()

        // navigationState holds a destination id paired with its arguments; awaitValue waits until
        // one is set.
        val (destination, args) = awaitValue { shop.navigationState.value }
        assertEquals(R.id.bigShopFragment2, destination)
        assertEquals("reading_modal", args.getString("place"))
    }
}
