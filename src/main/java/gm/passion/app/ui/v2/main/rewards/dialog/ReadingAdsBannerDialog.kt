/*
 * Shows a dialog that offers a rewarded video ad while reading a chapter, then lets the user
 * collect the coins. onCreateView passes the nav args into the view model, starts a data fetch and
 * builds a Compose UI from adsDialogState. The data's dialogState picks the texts and the state
 * handed to BannerReadingAdsDialog. In INITIAL_SHOW the primary button plays an IronSource
 * rewarded video through a listener from the view model; in any other state it dismisses.
 * onViewCreated turns the view model's failure and reward-claimed flows into fragment results for
 * the parent, and the start, stop and view callbacks log the screen.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.R

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.config.RewardConfig.ReadingAdsBannerDialogState
import gm.passion.app.ui.v2.compose.rewards.dialogs.BannerReadingAdsDialog
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingAdsBannerViewModel

@AndroidEntryPoint
class ReadingAdsBannerDialog : Hilt_ReadingAdsBannerDialog() {
    /**
     * Scoped to this fragment, so the same instance outlives view recreation and backs every
     * callback below.
     */
    val rewardViewModel: ReadingAdsBannerViewModel by viewModels()
    private val args: ReadingAdsBannerDialogArgs by navArgs()
    /**
     * Lazy, so the nav controller is looked up on first use, in the failure observer, when the
     * fragment is attached.
     */
    private val controller by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fetch runs in viewModelScope on the view model's IO dispatcher, so it is not
        // cancelled when the view is destroyed.
        rewardViewModel.viewModelScope.safeLaunch(rewardViewModel.ioDispatcher) { rewardViewModel.fetchData() }
        rewardViewModel.chapterId = args.chapterId
        rewardViewModel.book = args.book
        rewardViewModel.chapter = args.chapter

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Recomposes the dialog each time the view model emits a new state.
                    val adsState by rewardViewModel.adsDialogState.collectAsState()
                    val alertData = adsState.data
                    val coinsAmount = alertData?.coinsAmount
                    val backgroundResId = painterResource(
                        R.drawable.home_dialog_reading_video_ads_icon_max_value
                    )

                    // Texts and state of the dialog; no state while there is no data yet
                    val (titleText, contentText, actionRewardText, dissmissState) =
                        alertData?.let { banerData ->
                            if (banerData.dialogState == ReadingAdsBannerDialogState.INITIAL_SHOW) {
                                // For INITIAL_SHOW the title offers coinsAmount (0 if null),
                                // yes_watch_ad becomes the button text, no_thanks the sub-header,
                                // and IDLE is passed as the dialog state.
                                return@let listOf(
                                    stringResource(
                                        R.string.watch_ad_and_get,
                                        coinsAmount ?: 0
                                    ),
                                    stringResource(R.string.yes_watch_ad),
                                    stringResource(R.string.no_thanks),
                                    ReadingAdsBannerDialogState.IDLE
                                )
                            } else {
                                // Any other dialogState shows the earned reward, e.g.
                                // you_earned_reward with 50 coins, get_reward as button text and
                                // STARTED_WATCHING as state.
                                return@let listOf(
                                    stringResource(
                                        R.string.you_earned_reward,
                                        coinsAmount ?: 0
                                    ),
                                    stringResource(R.string.get_reward),
                                    stringResource(R.string.no_than_you),
                                    ReadingAdsBannerDialogState.STARTED_WATCHING
                                )
                            }
                        } ?: run {
                            // Until data arrives the state slot is null, so nothing is drawn.
                            listOf("", "", "", null)
                        }
                    // An empty Box is shown while the state is null.
                    if (dissmissState != null) {
                        // The list is List<Any?>, so each destructured value is cast back to its
                        // type here.
                        BannerReadingAdsDialog(
                            image = backgroundResId,
                            headerText = titleText as String,
                            subHeaderText = actionRewardText as String,
                            buttonText = contentText as String,
                            backgroundColor = colorResource(R.color.white),
                            primaryTextColor = colorResource(R.color.button_text_secondary),
                            secondaryTextColor = colorResource(R.color.divider),
                            rewardDialogState = dissmissState as ReadingAdsBannerDialogState,
                            onPrimaryButtonClick = {
                                val data = rewardViewModel.adsDialogState.value.data
                                when (data?.dialogState) {
                                    // The state is read at click time from the flow's current
                                    // value, not from the value captured at composition.
                                    ReadingAdsBannerDialogState.INITIAL_SHOW -> {
                                        if (IronSource.isRewardedVideoAvailable()) {
                                            if (IronSource.isRewardedVideoAvailable()) {
                                                // The listener is set before showing so the video's
                                                // callbacks reach the view model.
                                                IronSource.setLevelPlayRewardedVideoListener(
                                                    rewardViewModel.openRewardedVideoListener()
                                                )
                                                // "special_box" is the placement name passed to
                                                // IronSource.
                                                IronSource.showRewardedVideo("special_box")
                                            } else rewardViewModel.goToStatelessFailedDialog()
                                        } else {
                                            // With no video ready, the view model handles the
                                            // failed path instead.
                                            rewardViewModel.goToStatelessFailedDialog()
                                        }
                                    }

                                    else -> dismissAllowingStateLoss()
                                }
                            },
                            onCloseClick = {
                                dismissAllowingStateLoss()
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * Pairs with addScreen in onViewCreated under the same screen name.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardViewModel.navListLoggerManager.removeScreen("Video Rewards Modal")
    }


    /**
     * Each dismissal, by button, close or cancel, tells the parent to refresh its ad state before
     * the dialog is torn down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(
            "action_banner_ad_update_state",
            bundleOf()
        )
        super.onDismiss(dialog)
    }


    /**
     * Logged under the same name as onStop, with the nav args trimmed before logging.
     */
    override fun onStart() {
        super.onStart()
        rewardViewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_banner_ads_dialog"
        )
    }

    /**
     * Pairs with the shown log in onStart; no args are sent on close.
     */
    override fun onStop() {
        super.onStop()
        rewardViewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_banner_ads_dialog"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardViewModel.navListLoggerManager.addScreen("Video Rewards Modal")
        // Records that the offer was shown, each time the view is created.
        rewardViewModel.viewModelScope.safeLaunch(
        ) { rewardViewModel.logFreeOfferShown() }
        dialog?.apply {
            window?.apply {
                // Lets back press and outside taps dismiss, which still triggers onDismiss.
                isCancelable = true
                // ColorDrawable(0) is fully transparent, so only the Compose content's own
                // background shows.
                setBackgroundDrawable(ColorDrawable(0))
                // Fills the width while the height follows the content.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // When the failure flow delivers through handleResourceData, the parent gets
        // "rewarded_video_failed" and the dialog navigates up.
        rewardViewModel.failedAdState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData<Boolean> {
                setFragmentResult(
                    "rewarded_video_failed",
                    bundleOf()
                )
                controller.navigateUp()
            })
        // Only a true result sends the update key; false is ignored here.
        rewardViewModel.rewardClaimedState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData<Boolean> { success ->
                if (success) {
                    setFragmentResult(
                        "action_banner_ad_update_state",
                        bundleOf()
                    )
                }
            })
    }
}
