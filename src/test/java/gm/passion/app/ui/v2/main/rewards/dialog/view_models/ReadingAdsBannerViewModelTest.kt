package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import gm.passion.app.config.RewardConfig.ReadingAdsBannerDialogState
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reading-ads banner dialog: it offers the configured coins for a rewarded video; a watched
 * video pays them and turns the dialog to its claim state.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingAdsBannerViewModelTest {
    private val graph = AppGraph()
    private val viewModel = graph.get<ReadingAdsBannerViewModel>()

    @After
    fun tearDown() = graph.close()

    private fun coins() = graph.base.profileConfig.getCoins()

    @Test
    fun theBannerOffersTheConfiguredCoinsAndAWatchedVideoPaysThem() {
        viewModel.fetchData()
        val offer = awaitValue { viewModel.adsDialogState.value.data }
        assertEquals(ReadingAdsBannerDialogState.INITIAL_SHOW, offer.dialogState)
        assertTrue(offer.coinsAmount > 0)

        // The ad network reports the video watched to the listener the dialog sets.
        val before = coins()
        viewModel.openRewardedVideoListener().onAdRewarded(Placement("special_box", "coins", offer.coinsAmount), AdInfo())
        awaitValue { coins().takeIf { it == before + offer.coinsAmount } }
        awaitValue { viewModel.adsDialogState.value.data?.takeIf { it.dialogState == ReadingAdsBannerDialogState.CLAIM_REWARD } }
    }
}
