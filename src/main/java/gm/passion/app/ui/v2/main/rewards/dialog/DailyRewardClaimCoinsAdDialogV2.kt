/*
 * Shows a Compose daily-reward dialog where the user claims the coins for `args.day` and, from day
 * two on, can watch rewarded videos for more coins. The activity-scoped
 * DailyRewardFullScreenViewModel holds the dialog state and coin data that the content renders.
 * The fragment-scoped reward view model plays ads and reports their outcome. Each click reads the
 * current dialog state and moves it along: claim, then WATCH_AD with a counter of 2, then
 * CLAIM_COINS_FOR_AD once the counter runs out. Every dismissal posts a "request_update" fragment
 * result.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import androidx.compose.runtime.getValue

import androidx.compose.runtime.collectAsState

import androidx.compose.runtime.Composable

import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.config.RewardConfig
import gm.passion.app.data.Status
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.ui.rewards.daily_rewards.DailyRewardFullScreenViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.DailyRewardClaimCoinsAdViewModel
import gm.passion.app.util.extensions.handleResourceData

@AndroidEntryPoint
class DailyRewardClaimCoinsAdDialogV2 : Hilt_DailyRewardClaimCoinsAdDialogV2() {

    private val args by navArgs<DailyRewardClaimCoinsAdDialogV2Args>()
    private val controller by lazy { findNavController() }

    /**
     * Scoped to the activity, so the dialog state and coins outlive this dialog and are shared
     * with other fragments of the same activity.
     */
    private val viewModel: DailyRewardFullScreenViewModel by activityViewModels()
    private val rewardViewModel: DailyRewardClaimCoinsAdViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both fetches start before the content is built; the composables read the flows and
        // recompose as values arrive.
        viewModel.fetchData()
        viewModel.fetchCoins(args.day)
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than disposing it when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MelPlayTheme {
                    DailyRewardClaimCoinsAd(
                        onClick = {
                            onClick()
                        },
                        onDismiss = {
                            dismissAllowingStateLoss()
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun DailyRewardClaimCoinsAd(onClick: () -> Unit, onDismiss: () -> Unit) {
        val dialog by viewModel.coinDialogState.collectAsState()
        // Until the coins flow emits, this is null, so the content first receives null coin data.
        val coins by viewModel.coins.collectAsState(initial = null)
        DailyRewardClaimCoinsContent(dialog.data, coins?.data, onClick, onDismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardViewModel.navListLoggerManager.addScreen("Claim Daily Reward Modal")

        viewModel.logDailyRewardMessageShown(args.day)

        // The transparent background and full-width, content-height layout let the Compose content
        // draw its own card.
        dialog?.window?.let { window ->
            isCancelable = true
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Only a Success status changes the dialog state; other statuses are ignored here.
        rewardViewModel.rewardVideoState.observe(viewLifecycleOwner) {
            if (it.status == Status.Success) {
                val df = viewModel.coinDialogState.value.data
                // Each successful video lowers the counter by one. From 2: 2-1=1 > 0 stays in
                // WATCH_AD with 1; next time 1-1=0 moves to CLAIM_COINS_FOR_AD with -1. With no
                // state, -1-1=-2 also leads to CLAIM_COINS_FOR_AD.
                if ((df?.watchAdCounter ?: -1) - 1 > 0) {
                    viewModel.updateCoinRewardDialogState(RewardConfig.RewardCoinsDialogState.WATCH_AD, (df?.watchAdCounter ?: -1) - 1)
                } else {
                    viewModel.updateCoinRewardDialogState(RewardConfig.RewardCoinsDialogState.CLAIM_COINS_FOR_AD, -1)
                }
            }
        }

        // A successful failure signal posts "rewarded_video_failed" with an empty bundle and
        // closes the dialog; onDismiss then adds "request_update" as well.
        rewardViewModel.failedAdState
            .asLiveData()
            .observe(viewLifecycleOwner, handleResourceData<Boolean>(
                onSuccess = {
                    setFragmentResult("rewarded_video_failed", bundleOf())
                    dismissAllowingStateLoss()
                }
            ))
    }

    override fun onStart() {
        super.onStart()
        // Paired with closeScreenDailyRewards in onStop, so the screen is reported open only while
        // started.
        viewModel.openScreenDailyRewards(args.toBundle())
    }

    override fun onStop() {
        super.onStop()
        viewModel.closeScreenDailyRewards()
    }

    private fun onClick() {
        // A null state falls to the else branch and just dismisses.
        when (viewModel.coinDialogState.value.data?.dialogState) {
            RewardConfig.RewardCoinsDialogState.INITIAL_SHOW, RewardConfig.RewardCoinsDialogState.CLAIM_COINS -> {
                viewModel.claimDailyReward(args.day)
                // Day 1 claims and closes. Later days offer a video only if IronSource has one
                // ready. The counter starts at 2, so two successful videos are needed before
                // CLAIM_COINS_FOR_AD.
                if (args.day > 1) {
                    if (IronSource.isRewardedVideoAvailable()) {
                        //Take an ad
                        viewModel.updateCoinRewardDialogState(RewardConfig.RewardCoinsDialogState.WATCH_AD, 2)
                        rewardViewModel.logFreeOfferShown(
                            MPRewardType.PURCHASE,
                            "Claim Daily Reward Modal",
                            "watch_ad",
                            "Get extra 10 coins!"
                        )
                    } else {
                        rewardViewModel.goToStatelessFailedDialog()
                    }
                } else {
                    dismissAllowingStateLoss()
                }
            }
            RewardConfig.RewardCoinsDialogState.WATCH_AD -> {
                rewardViewModel.openRewardedVideo()
            }
            RewardConfig.RewardCoinsDialogState.CLAIM_COINS_FOR_AD -> {
                dismissAllowingStateLoss()
            }
            else -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the screen name added in onViewCreated so the two calls stay balanced.
        rewardViewModel.navListLoggerManager.removeScreen("Claim Daily Reward Modal")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super, so the listener gets it on every dismissal path, whether claim, ad
        // failure or cancel.
        setFragmentResult("request_update", bundleOf("request_update_param" to true))
        super.onDismiss(dialog)
    }
}
