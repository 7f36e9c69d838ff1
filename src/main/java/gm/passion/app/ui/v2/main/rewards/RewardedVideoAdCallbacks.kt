/*
 * Adapts IronSource LevelPlay rewarded-video events to one of five view models, chosen by classId.
 * Every event with a body switches on classId, casts the shared PaywallViewModel to the matching
 * subclass and forwards the event to it. Closes and rewards run in viewModelScope on the view
 * model's ioDispatcher, while opens are logged at once. Show failures lead to a failure dialog.
 * Availability, click and unavailable events are ignored.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.e

import androidx.lifecycle.viewModelScope
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.AdsBannerWithTimerViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.DailyRewardClaimCoinsAdViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingAdsBannerViewModel
import kotlinx.coroutines.launch
// The view model's member of the same name posts to rewardVideoState; this one opens the failed dialog.
import gm.passion.app.ui.v2.main.rewards.openVideoAdsFailedDialog as navigateToVideoAdsFailedDialog

/**
 * classId must match the runtime type of model. The values 0, 1, 2 and 3 map to the first four
 * subclasses, and any other value maps to ReadingAdsBannerViewModel. If they do not match, the
 * cast in each callback throws ClassCastException.
 */
class RewardedVideoAdCallbacks(
    private val model: PaywallViewModel,
    private val classId: Int
) : LevelPlayRewardedVideoListener {

    /**
     * This override, onAdClicked and onAdUnavailable have empty bodies, so those events change
     * nothing.
     */
    override fun onAdAvailable(info: AdInfo?) {}

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo) {}

    override fun onAdClosed(adInfo: AdInfo) {

        // Each branch only logs the close. Because model is a val, each cast statement smart-casts
        // it for the rest of its branch, so no extra variable is needed.
        when (classId) {

            0 -> {
                model as RewardsViewModel

                // Launching in viewModelScope lets the callback return at once. The log is dropped
                // if the view model has already been cleared.
                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.logAdClosed()
                }
            }

            1 -> {
                model as UnlockOverlayAdsViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.logAdClosed()
                }
            }

            2 -> {
                model as AdsBannerWithTimerViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.logAdClosed()
                }
            }

            3 -> {
                model as DailyRewardClaimCoinsAdViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.logAdClosed()
                }
            }

            else -> {

                model as ReadingAdsBannerViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.logAdClosed()
                }
            }
        }

    }

    override fun onAdOpened(adInfo: AdInfo?) {

        // These calls run synchronously on the callback's thread. Only branches 1 and else have a
        // book, so they pass the chapter position, book id and name. Each of these is null when
        // chapter or book is null. The other branches log with all three set to null.
        when (classId) {

            0 -> {
                model as RewardsViewModel

                model.adsAnalytics.logAdShown(
                    chapterNum = null,
                    type = "rewarded",
                    bookId = null,
                    bookName = null
                )
            }

            1 -> {
                model as UnlockOverlayAdsViewModel

                model.adsAnalytics.logAdShown(
                    chapterNum = model.chapter?.position,
                    type = "rewarded",
                    bookId = model.book?.bookId,
                    bookName = model.book?.name
                )
            }

            2 -> {
                model as AdsBannerWithTimerViewModel

                model.adsAnalytics.logAdShown(
                    chapterNum = null,
                    type = "rewarded",
                    bookId = null,
                    bookName = null
                )
            }

            3 -> {
                model as DailyRewardClaimCoinsAdViewModel

                model.adsAnalytics.logAdShown(
                    chapterNum = null,
                    type = "rewarded",
                    bookId = null,
                    bookName = null
                )
            }

            else -> {
                model as ReadingAdsBannerViewModel

                model.adsAnalytics.logAdShown(
                    chapterNum = model.chapter?.position,
                    type = "rewarded",
                    bookId = model.book?.bookId,
                    bookName = model.book?.name
                )
            }
        }

    }

    override fun onAdRewarded(
        placement: Placement,
        adInfo: AdInfo
    ) {

        // The reward is handed to each view model's handleRewardedAd in a coroutine on
        // ioDispatcher, and what is granted is decided there.
        when (classId) {

            0 -> {
                model as RewardsViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.handleRewardedAd()
                }
            }

            1 -> {
                model as UnlockOverlayAdsViewModel

                // This is the only branch that starts the reward with safeLaunch instead of
                // launch.
                model.viewModelScope.safeLaunch(
                    context = model.ioDispatcher
                ) {
                    model.handleRewardedAd()
                }
            }

            2 -> {
                model as AdsBannerWithTimerViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.handleRewardedAd()
                }
            }

            3 -> {
                model as DailyRewardClaimCoinsAdViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.handleRewardedAd()
                }
            }

            else -> {
                model as ReadingAdsBannerViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.handleRewardedAd()
                }
            }
        }

    }

    override fun onAdShowFailed(
        error: IronSourceError,
        adInfo: AdInfo
    ) {

        // Branch 0 opens the failed dialog through the aliased top-level function and records
        // nothing. The other branches first wrap the error in a Throwable, whose message is
        // "IronSourceError:" followed by the error's text, and pass it to e().
        when (classId) {

            0 -> {
                model as RewardsViewModel

                model.navigateToVideoAdsFailedDialog()
            }

            1 -> {
                // This Throwable is only built so it can be passed to e(). It is never thrown.
                val e = Throwable("IronSourceError:$error")
                e.e()

                model as UnlockOverlayAdsViewModel

                // In branches 1 and 2, the dialog is opened from a coroutine on ioDispatcher.
                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.goToStatelessFailedDialog()
                }
            }

            2 -> {
                val e = Throwable("IronSourceError:$error")
                e.e()

                model as AdsBannerWithTimerViewModel

                model.viewModelScope.launch(
                    context = model.ioDispatcher
                ) {
                    model.goToStatelessFailedDialog()
                }
            }

            3 -> {
                val e = Throwable("IronSourceError:$error")
                e.e()

                model as DailyRewardClaimCoinsAdViewModel

                // Branch 3 and the default branch call goToStatelessFailedDialog directly on the
                // callback's thread, with no coroutine.
                model.goToStatelessFailedDialog()

            }

            else -> {
                val e = Throwable("IronSourceError:$error")
                e.e()

                model as ReadingAdsBannerViewModel

                model.goToStatelessFailedDialog()

            }

        }

    }

    /**
     * Unavailability is ignored, just like availability and clicks.
     */
    override fun onAdUnavailable() {}

}
