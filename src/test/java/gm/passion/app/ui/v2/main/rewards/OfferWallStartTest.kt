package gm.passion.app.ui.v2.main.rewards

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.callback.TRJSInterface
import com.minolin.tapsdk.webview.TRWebViewActivity
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.backend.TestBackend
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offer wall from the program's start: the main screen starts the offer-wall SDK (its remote
 * flag on through the app's own settings override), and the rewards tab shows its placement. The
 * test plays the SDK's orchestrator page (stubs/backend/tapsdk/orchestrator.html), calling the
 * JavaScript interface the SDK registers on the page's web view as that page does.
 */
@RunWith(RobolectricTestRunner::class)
class OfferWallStartTest {
    private val start = ProgramStart()

    private val orca: WebView get() = MinoLin.orchestrator!!.orcaWebView!!
    private val page: TRJSInterface get() = shadowOf(orca).getJavascriptInterface("Android") as TRJSInterface

    @Before
    fun pointTheSdkAtThisMachine() {
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("tap_research_sdk_on", "1").commit()
        // The SDK's own setting points it at the replacement backend's orchestrator page.
        start.app.getSharedPreferences("tr_sdk_prefs", Context.MODE_PRIVATE).edit()
            .putString("server_url", TestBackend.graphqlUrl.removeSuffix("graphql") + "tapsdk").commit()
    }

    @After
    fun release() {
        MinoLin.quitAndCleanup()
        start.release()
    }

    /** The main screen, with the SDK it started ready: the page has loaded and says so. */
    private fun openMainWithTheSdkReady(): MainWrapperActivity {
        val main = start.openMain()
        start.awaitValue { MinoLin.orchestrator?.orcaWebView?.let { shadowOf(it).lastLoadedUrl } }
        page.onAppInitialized("""{"user_identifier": "${start.auth.currentUser!!.uid}"}""")
        start.awaitValue { MinoLin.isReady().takeIf { it } }
        return main
    }

    @Test
    fun theMainScreenStartsTheSdkForTheSignedInUser() {
        openMainWithTheSdkReady()
        val url = shadowOf(orca).lastLoadedUrl
        assertTrue(url, url.startsWith(TestBackend.graphqlUrl.removeSuffix("graphql") + "tapsdk/?t="))
        assertTrue(url, url.contains("#?api_token=YOUR_MINOLIN_API_TOKEN&user_identifier=${start.auth.currentUser!!.uid}&"))
    }

    @Test
    fun theRewardsTabOpensTheWallAndItsRewardsAreCredited() {
        // The wall is offered to non-paying users: here one who first opened the app six days ago
        // (and had the welcome offer then, so none comes over the tabs).
        start.welcomeOfferClaimed()
        ConfigSharedPref(start.app).sharedPref.edit().putBoolean("key_sent_install_date", false).commit()
        ProfileConfigSharedPref(start.app).saveD1RetentionDate(LocalDateTime.now().minusDays(6))
        val main = openMainWithTheSdkReady()
        page.onPlacementReady("""{"tag": "offerwall", "offer": {"surveys": [
            {"survey_identifier": "s1", "length_in_minutes": 5, "reward_amount": 40, "currency_name": "coins"}]}}""")
        main.findViewById<View>(R.id.nav_rewards).performClick()
        val tab = start.awaitValue { start.currentFragment(main) as? RewardsFragment }
        val offers = start.awaitValue {
            tab.viewModel.contentState.value.takeIf { it.status == Status.Success }?.data?.specialOffers
        }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvRewards)
        val position = offers.indexOfFirst { it.key == "reward_offerwall" }
        start.awaitValue { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()

        // The page answers the SDK's health check, then opens the wall's window and presents it.
        val answered = mutableListOf<ValueCallback<String>>()
        start.awaitValue {
            val shadow = shadowOf(orca)
            val callback = shadow.lastEvaluatedJavascriptCallback
            if (shadow.lastEvaluatedJavascript == "typeof window.appDidBecomeActive" && answered.none { it === callback }) {
                answered += callback
                callback.onReceiveValue("\"function\"")
            }
            (shadow.lastEvaluatedJavascript == "showContentForPlacement('offerwall')").takeIf { it }
        }
        val transport = orca.WebViewTransport()
        orca.webChromeClient!!.onCreateWindow(orca, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        page.presentContentWithConfiguration("""{"navigation_bar": {"title": "Earn coins"}}""")
        val wall = start.awaitValue { shadowOf(start.app).nextStartedActivity }
        assertEquals(TRWebViewActivity::class.java.name, wall.component!!.className)

        val before = ProfileConfigSharedPref(start.app).getCoins()
        page.onMinoLinDidReceiveRewards("""{"rewards": [{"reward_amount": 40, "currency_name": "coins", "placement_tag": "offerwall"}]}""")
        assertEquals(before + 40, start.awaitValue { ProfileConfigSharedPref(start.app).getCoins().takeIf { it != before } })
    }
}
