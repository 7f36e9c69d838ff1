package gm.passion.app.ui.v2.main.rewards

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.callback.TRJSInterface
import com.minolin.tapsdk.callback.TRRewardCallback
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.main.MainViewModel
import gm.passion.app.ui.main.claimOfferWallRewards
import gm.passion.app.util.extensions.safeLaunch
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offer wall's coins: the offer-wall SDK reports the rewards the user earned on its wall, and
 * the main screen's callback credits them. The test plays the SDK's orchestrator page.
 */
@RunWith(RobolectricTestRunner::class)
class OfferWallTest {
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph()
        // A closed local port: the SDK reaches none of its own hosts.
        val port = ServerSocket(0).use { it.localPort }
        graph.app.getSharedPreferences("tr_sdk_prefs", Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:$port/tapsdk").commit()
    }

    @After
    fun tearDown() {
        MinoLin.quitAndCleanup()
        graph.close()
    }

    @Test
    fun rewardsEarnedOnTheWallAreCredited() {
        val main = graph.get<MainViewModel>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the main screen starts the SDK, with its reward callback handing the rewards on.
        val onRewards = TRRewardCallback { rewards -> main.viewModelScope.safeLaunch { main.claimOfferWallRewards(rewards) } }
        MinoLin.initialize("api-token", FirebaseAuth.getInstance().currentUser!!.uid, activity, onRewards, { }, { })
        val page = awaitValue {
            MinoLin.orchestrator?.orcaWebView?.takeIf { shadowOf(it).lastLoadedUrl != null }
                ?.let { shadowOf(it).getJavascriptInterface("Android") as TRJSInterface? }
        }
        page.onAppInitialized("""{"user_identifier": "user-1"}""")
        awaitValue { MinoLin.isReady().takeIf { it } }
        val before = graph.base.profileConfig.getCoins()

        page.onMinoLinDidReceiveRewards("""{"rewards": [{"reward_amount": 40.0}, {"reward_amount": 90.0, "currency_name": "coins"}]}""")

        awaitValue { graph.base.profileConfig.getCoins().takeIf { it != before } }
        assertEquals(before + 130, graph.base.profileConfig.getCoins())
    }
}
