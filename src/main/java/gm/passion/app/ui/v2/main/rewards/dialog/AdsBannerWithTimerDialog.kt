package gm.passion.app.ui.v2.main.rewards.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.config.RewardConfig.BannerTimerVideoDialogState
import gm.passion.app.data.Result
import gm.passion.app.models.AdsBannerWithTimerViewData
import gm.passion.app.ui.v2.compose.rewards.dialogs.BannerTimerAdsDialog
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.AdsBannerWithTimerViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel
import gm.passion.app.utils.Log
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.R

@AndroidEntryPoint
class AdsBannerWithTimerDialog : DialogFragment() {

    private val rewardViewModel: AdsBannerWithTimerViewModel by viewModels()
    private val timerViewModel: TimerViewModel by viewModels()

    private val controller: NavController by lazy {
        findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first fetch starts before composition. Later fetches come from the worker observer.
        rewardViewModel.fetchData()
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment view's lifecycle, not when the view is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Box(contentAlignment = Alignment.Center) {
                    // The state is cast without a check to a Result of this view data. While its
                    // data is null, dialogState below stays null and nothing is drawn inside the
                    // Box.
                    val bannerTimerVideoDialogState = (rewardViewModel.adsDialogState.collectAsState().value as Result<AdsBannerWithTimerViewData>).data
                    val data = bannerTimerVideoDialogState?.coinsAmount
                    val imagePainter = painterResource(id = R.drawable.uimg_firework)
                    var title = ""
                    var actionText = ""
                    var description = ""
                    var dialogState: BannerTimerVideoDialogState? = null
                    val titleTextColor = colorResource(id = gm.shopify.passion.R.color.white)
                    val backgroundColor = colorResource(id = gm.shopify.passion.R.color.paleYellow)
                    val borderColor = colorResource(id = gm.shopify.passion.R.color.goldenYellow)

                    bannerTimerVideoDialogState?.let {
                        if (it.dialogState == BannerTimerVideoDialogState.SHOW_TIMER) {
                            dialogState = BannerTimerVideoDialogState.SHOW_TIMER
                            // A null coin amount is shown as 0.
                            title = stringResource(id = R.string.play_ad_to_earn_text, data ?: 0)
                            actionText = stringResource(id = R.string.watch_ad_now)
                            description = stringResource(id = R.string.interactive_ad_text)
                        } else {
                            dialogState = BannerTimerVideoDialogState.INITIAL_SHOW
                            title =
                                stringResource(id = R.string.see_the_ad_and_get_text, data ?: 0)
                            actionText = stringResource(id = R.string.play_now)
                            description =
                                stringResource(id = R.string.watch_and_get_reward)
                        }
                    }

                    dialogState?.let { state ->
                        BannerTimerAdsDialog(
                            image = imagePainter,
                            titleText = title,
                            info = actionText,
                            description = description,
                            titleTextColor = titleTextColor,
                            backgroundColor = backgroundColor,
                            borderColor = borderColor,
                            timerViewModel = timerViewModel,
                            bannerTimerVideoDialogState = state,
                            buttonAction = {
                                val addDialogState = (rewardViewModel.adsDialogState.value as Result<AdsBannerWithTimerViewData>).data
                                if (addDialogState?.dialogState == BannerTimerVideoDialogState.SHOW_TIMER) {
                                    // The video is shown only when one is ready. Otherwise the
                                    // view model is asked for the failed-dialog route, which
                                    // arrives through the failedAdState observer set up in
                                    // onViewCreated.
                                    if (IronSource.isRewardedVideoAvailable()) {
                                        IronSource.setLevelPlayRewardedVideoListener(rewardViewModel.openRewardedVideo())
                                        IronSource.showRewardedVideo("special_box")
                                    } else {
                                        rewardViewModel.goToStatelessFailedDialog()
                                    }
                                } else {
                                    // In INITIAL_SHOW the action button only closes the dialog.
                                    dismissAllowingStateLoss()
                                }
                            }
                        ) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardViewModel.navListLoggerManager.removeScreen(TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This result is posted on every dismiss, including back press and outside tap, because
        // isCancelable is true.
        setFragmentResult(
            "request_update", bundleOf(
                "request_update_param"
                        to true
            )
        )
        // The timer is cancelled and cleared so it does not keep running after the dialog is gone.
        timerViewModel.timer?.cancel()
        timerViewModel.timer = null
        super.onDismiss(dialog)
    }

    /**
     * This is paired with logScreenClosed in onStop, so it is logged each time the dialog becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        rewardViewModel.screensAnalytics.logScreenDisplayed((null as Bundle?).trimNavArgsBundle(), SC_BANNER_ADS_DIALOG)
    }

    override fun onStop() {
        super.onStop()
        rewardViewModel.screensAnalytics.logScreenClosed(bundleOf(), SC_BANNER_ADS_DIALOG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is paired with removeScreen in onDestroyView, so the entry lives as long as the
        // view.
        rewardViewModel.navListLoggerManager.addScreen(TAG)
        // The window is null when the fragment is not shown as a dialog, and then the sizing is
        // skipped.
        val window = dialog?.window
        if (window != null) {
            isCancelable = true
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        try {
            WorkManager.getInstance(requireContext())
                .getWorkInfosByTagLiveData("BigShopAdsStateWorker")
                .observe(viewLifecycleOwner) { works ->
                    if (works.isNotEmpty()) {
                        // Data is refetched on every worker change so the dialog can switch
                        // between INITIAL_SHOW and SHOW_TIMER.
                        rewardViewModel.fetchData()
                        // A countdown runs only while the worker is ENQUEUED. Any other state, or
                        // a null time, stops and clears the timer.
                        if (works[0].state == WorkInfo.State.ENQUEUED) {
                            val workTime: Long? = rewardViewModel.getBigShopAdsTimerTimeInSeconds()
                            workTime?.let {
                                // The stored time is in seconds and the timer takes milliseconds,
                                // so 90 seconds becomes 90000.
                                timerViewModel._totalTime = it * 1000L
                                timerViewModel.startTimer()
                            } ?: run {
                                timerViewModel.timer?.cancel()
                                timerViewModel.timer = null
                            }
                        } else {
                            timerViewModel.timer?.cancel()
                            timerViewModel.timer = null
                        }
                    }
                }
        } catch (e: Exception) {
            Log.e(e)
        }
        rewardViewModel.failedAdState.asLiveData().observe(
            viewLifecycleOwner, handleResourceData(
                onSuccess = {
                    findNavController().navigate(it)
                })
        )
    }

    companion object {
        private const val TAG = "Video Rewards Modal"
        private const val SC_BANNER_ADS_DIALOG = "sc_banner_ads_dialog"
    }

}
