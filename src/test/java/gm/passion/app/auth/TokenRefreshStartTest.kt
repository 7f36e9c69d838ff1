package gm.passion.app.auth

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import android.view.View
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2
import gm.passion.app.ui.v2.books.book_preview.views.BpTitleViewModel_
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The GraphQL token from the program's start: the launch fetches the signed-in user's token
 * through AuthHolder; a later request that finds it expired (its last update over the interval
 * ago) has AuthHolder fetch a new one, and goes on.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    @Test
    fun aRequestMetByAnExpiredTokenRefreshesItAndGoesOn() {
        start.welcomeOfferClaimed()
        val main = start.openMain()
        val home = start.awaitScreen(main, DiscoverV2Fragment::class.java).requireView().findViewById<EpoxyRecyclerView>(R.id.rvSections)
        val book = start.awaitValue {
            (home.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<HorizontalCarouselModel_>()
                .flatMap { it.models_List!! }.filterIsInstance<MediumBookV2ViewModel_>().firstOrNull()
        }
        val tokens = GlobalContext.get().get<MPAuthHolder>().tokenState
        val first = start.awaitValue { tokens.value.token }
        // Two minutes on: the token's last update is past the interval.
        val lastUpdate = MPGraphQLConfigSharedPref(start.app).sharedPref
        val expired = LocalDateTime.now().minusMinutes(2)
        lastUpdate.edit().putString("KEY_LAST_TOKEN_UPDATE", expired.toString()).commit()

        // The book page's request finds the token expired; the page still shows the book.
        book.callback_OnClickListener!!.onClick(View(main))
        val page = start.awaitScreen(main, BookPreviewFragmentV2::class.java)
        start.awaitValue {
            (page.binding.rvList.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<BpTitleViewModel_>()
                .singleOrNull()?.takeIf { !it.authorName_String.isNullOrBlank() }
        }

        // A new token, its update recorded where the requests read it.
        assertNotEquals(first, start.awaitValue { tokens.value.token?.takeIf { it != first } })
        start.awaitValue { lastUpdate.getString("KEY_LAST_TOKEN_UPDATE", null)?.let { LocalDateTime.parse(it) }?.takeIf { it.isAfter(expired) } }
    }
}
