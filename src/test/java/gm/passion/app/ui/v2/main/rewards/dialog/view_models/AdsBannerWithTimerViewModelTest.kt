package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import gm.passion.app.config.RewardConfig.BannerTimerVideoDialogState
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The earn-zone ad dialog: it offers the configured coins for a rewarded video; a watched video
 * pays them and starts the half-hour wait the dialog then counts down.
 */
@RunWith(RobolectricTestRunner::class)
class AdsBannerWithTimerViewModelTest {
    private val graph = AppGraph()
    private val viewModel = graph.get<AdsBannerWithTimerViewModel>()

    @After
    fun tearDown() = graph.close()

    private fun coins() = graph.base.profileConfig.getCoins()

    @Test
    fun theDialogOffersTheConfiguredCoinsAndAWatchedVideoPaysThemAndStartsTheWait() {
        viewModel.fetchData()
        val offer = awaitValue { viewModel.adsDialogState.value.data }
        assertEquals(BannerTimerVideoDialogState.INITIAL_SHOW, offer.dialogState)
        assertTrue(offer.coinsAmount > 0)

        // The ad network reports the video watched to the dialog's listener.
        val before = coins()
        viewModel.openRewardedVideo().onAdRewarded(Placement("special_box", "coins", offer.coinsAmount), AdInfo())
        awaitValue { coins().takeIf { it == before + offer.coinsAmount } }

        viewModel.fetchData()
        val waiting = awaitValue { viewModel.adsDialogState.value.data?.takeIf { it.dialogState == BannerTimerVideoDialogState.SHOW_TIMER } }
        assertTrue(waiting.timerStartTime in 1..1800)
    }
}
