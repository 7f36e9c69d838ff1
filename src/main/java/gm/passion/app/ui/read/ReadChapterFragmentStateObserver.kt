/*
 * Routes values pushed into a single callback to the reading screen, picking the handling branch
 * by the fixed classId given at construction and working on the fragment's members through
 * with(fragment). Each branch casts the untyped argument to the type it expects, so classId and
 * value type must match or the cast throws, and only branch 11 catches that. Chapter loads (0) and
 * chapter permission updates (6) use the same rule to decide whether to restart the lock overlay
 * timer. Back navigation results (11) drive the nav controller, and any classId without its own
 * branch stores a String as user feedback.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.visible
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.dpToPx

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.facebook.shimmer.ShimmerFrameLayout

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.AppLifecycleState
import gm.passion.app.models.Book
import gm.passion.app.models.ChapterDetailsWrapper
import gm.passion.app.models.ChapterPermission
import gm.passion.app.models.PurchaseUpdate
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.models.interfaces.TimerLockOverlayView
import gm.passion.app.models.toText
import gm.passion.app.ui.main.home.LocalizationButtonState
import gm.passion.app.ui.read.unlock.UnlockOverlaySubUiState
import gm.passion.app.ui.read.views.BookEndSuggestionsView
import gm.passion.app.ui.read.views.ChapterLockSubscriptionView
import gm.passion.app.ui.read.views.ChapterLockTimerView2
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2

import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets one instance be passed anywhere a (Any?) -> Unit callback is
 * accepted, with classId fixed for the instance's whole life.
 */
class ReadChapterFragmentStateObserver(
    private val fragment: ReadChapterFragment,
    private val classId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        with(fragment) {
            when (classId) {
                0 ->  {
                    // The cast only checks for Result; the generic argument is not checked, so a
                    // wrong payload type fails later, where its data is used.
                    val resource = p as Result<ChapterDetailsWrapper>
                    when (resource.status) {
                        Status.Success -> {
                            // Stop audio if playing
                            playerViewModel.pauseAudio()

                            // Hide placeholder and show content
                            binding.scrollView.visibility = View.VISIBLE
                            binding.readChapterPlaceholderContainer.visibility = View.GONE
                            (binding.readChapterPlaceholder.shimmerViewContainer as ShimmerFrameLayout).stopShimmer()

                            // With null data, Success only swaps the placeholder for the content
                            // and leaves the text, buttons, timer and scroll unchanged.
                            resource.data?.let { chapterDetailsWrapper ->
                                binding.tvChapter.text = chapterDetailsWrapper.details?.toText()

                                (binding.tvChapter.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                    // Left, top and right margins are kept and only the bottom
                                    // becomes 60 dp; branch 4 sets it to 6 dp when the ads banner
                                    // is shown, so the latest of the two to arrive decides the
                                    // margin.
                                    it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, 60.dpToPx(binding.tvChapter.context))
                                }?.also {
                                    binding.tvChapter.layoutParams = it
                                }

                                // Buttons navigation config
                                if (!chapterDetailsWrapper.details?.next.isNullOrBlank()) {
                                    binding.ivNext.isEnabled = true
                                    binding.btNextEpisode.visibility = View.VISIBLE
                                } else {
                                    binding.ivNext.isEnabled = false
                                    binding.btNextEpisode.visibility = View.GONE
                                }

                                // A known next book in the series re-enables the next arrow even
                                // without a next chapter, while btNextEpisode stays hidden in that
                                // case.
                                if(viewModel.nextBookIdInSeriesFlow.value.data != null) {
                                    binding.ivNext.isEnabled = true
                                }

                                binding.ivPrev.isEnabled = !chapterDetailsWrapper.details?.prev.isNullOrBlank()
                                binding.scrollViewChild.invalidate()

                                // A lock overlay that is not a TimerLockOverlayView yields 0,
                                // which counts as no timer yet and lets the restart go ahead.
                                val overlayTimer = ((lockOverlay as? TimerLockOverlayView)?.fetchInitialTimerTime() ?: 0L)

                                // Only restart the overlay timer when it has none yet or the new one is shorter
                                if (overlayTimer == 0L || (chapterDetailsWrapper.mills ?: 0L) < overlayTimer) {
                                    // Each lockScreenType needs a matching overlay class; because
                                    // the casts are safe, a mismatch makes setupTimer a no-op, and
                                    // types other than 1, 2 and 6 skip timer setup entirely.
                                    // Example: overlay at 120000 and mills 90000 restarts; a null
                                    // mills counts as 0, so against any positive overlay value
                                    // setupTimer is called with null.
                                    when (viewModel.lockScreenType) {
                                        1 -> {
                                            (lockOverlay as? ChapterLockTimerViewV2)?.setupTimer(chapterDetailsWrapper.mills)
                                        }
                                        2 -> {
                                            (lockOverlay as? ChapterLockTimerView2)?.setupTimer(
                                                chapterDetailsWrapper.mills,
                                                chapterDetailsWrapper.unlockAfter
                                            )

                                        }
                                        // Ads-based locks also refresh how many ads were watched
                                        // for the book, but only when both the chapter and its
                                        // bookUid are non-null.
                                        6 -> {
                                            (lockOverlay as? ChapterLockAdsViewV2)?.setupTimer(chapterDetailsWrapper.mills)
                                            viewModel.chapter?.bookUid?.let {
                                                unlockOverlayAdsViewModel.fetchAdsWatchedToUnlock(it)
                                            }
                                        }
                                    }
                                }

                                // Zero means the saved position is the start of the chapter.
                                val positionInSeconds = chapterDetailsWrapper.details?.scrollPosition ?: 0

                                // The jump to the top happens once; clearing the flag keeps later
                                // loads with position zero from resetting the scroll again.
                                if (positionInSeconds == 0 && viewModel.isInitialScrolledToPosition) {
                                    binding.scrollView.scrollTo(0, 0)
                                    viewModel.isInitialScrolledToPosition = false
                                }

                                lifecycleScope.launch {
                                    if (positionInSeconds != 0) {
                                        // post defers the work until after layout, so
                                        // tvChapter.layout and the scroll view height are set; if
                                        // the layout is still null the restore is skipped.
                                        binding.scrollView.post {
                                            val layout = binding.tvChapter.layout
                                            if (layout != null) {
                                                // Scrollable distance is the text height minus the
                                                // visible viewport height.
                                                val totalScroll =
                                                    layout.getLineTop(layout.lineCount) - binding.scrollView.height
                                                val avgSecondsPerWord = 0.3 // Approximation for average seconds per word
                                                // Words are counted by splitting on single spaces;
                                                // with no text the fallback is 12 * 5 = 60.
                                                val charactors =
                                                    chapterDetailsWrapper.details?.text?.split(" ")?.size
                                                        ?: 12 * 5
                                                val maxSeconds = charactors * avgSecondsPerWord
                                                // The saved value is read as reading time, and a
                                                // larger value gives a smaller offset. Example: 1000
                                                // words gives maxSeconds 300; a position of 60 gives
                                                // 1 - 0.2 = 0.8, and with totalScroll 5000, scrollY
                                                // is 4000. The division is done in Double because
                                                // maxSeconds is a Double.
                                                val scrollY = ((1f - positionInSeconds/ maxSeconds) * totalScroll).toInt()
                                                binding.scrollView.scrollTo(0, scrollY)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Loading restarts the shimmer and shows the placeholder without hiding
                        // the scroll view.
                        Status.Loading -> {
                            (binding.readChapterPlaceholder.shimmerViewContainer as ShimmerFrameLayout).apply {
                                startShimmer()
                            }
                            binding.readChapterPlaceholderContainer.visibility = View.VISIBLE
                        }

                        Status.Error -> {
                            binding.readChapterPlaceholderContainer.visibility = View.GONE
                        }
                    }
                }
                1 ->  {
                    // Only BALANCE_UPDATE refetches the balance; null and every other update are
                    // ignored.
                    when(p as PurchaseUpdate?) {
                        PurchaseUpdate.BALANCE_UPDATE -> {
                            viewModel.fetchBalance()
                        }

                        else -> {}
                    }
                }
                2 ->  {
                    // Nothing happens unless data is present and the current overlay is a
                    // ChapterLockSubscriptionView.
                    val resource = p as Result<UnlockOverlaySubUiState>
                    if(resource.data != null) {
                        (lockOverlay as? ChapterLockSubscriptionView)?.let {
                            val purchaseState = subViewModel.contentState.value
                            val subPurchaseUIState = purchaseState?.data
                            val product = subPurchaseUIState?.product

                            // Which title string to use depends on the subscription view model's
                            // current product, but the price put into it and the unlock button's
                            // trial flag both come from this resource's product.
                            it.binding.tvSubprice.text = if (subPurchaseUIState != null && product != null && product.checkIsFreeTrialAvailable()) {
                                it.context.getString(R.string.overlay_lock_auto_subscription_title_trial).format(resource.data.product?.price)
                            } else  {
                                it.context.getString(R.string.overlay_lock_auto_subscription_title).format(resource.data.product?.price)
                            }

                            it.updateUnlockButtonState(resource.data.product?.checkIsFreeTrialAvailable() == true)
                        }

                    }
                }
                3 ->  {
                    // The label lets the early returns leave only this block; the chapter is
                    // unlocked only when the user is subscribed and unlockAfterPurchase is true.
                    run resource@{
                        val resource = p as Result<SubscriptionStateViewData>

                        if (resource.data?.subscribed != true) return@resource Unit
                        if(!resource.data.unlockAfterPurchase) return@resource Unit

                        lifecycleScope.launch {
                            // unlockChapterAction runs in a coroutine tied to the fragment's
                            // lifecycleScope.
                            unlockChapterAction()
                        }
                    }
                }
                4 ->  {
                    // Null data hides the banner; true shows it disabled with the already-asked
                    // text; false shows it enabled with the normal text.
                    val resource = p as Result<Boolean>
                    if (resource.data != null) {
                        (binding.tvChapter.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.apply {
                                // This shrinks the bottom margin that branch 0 set to 60 dp down
                                // to 6 dp while the banner is visible.
                                setMargins(leftMargin, topMargin, rightMargin, 6.dpToPx(binding.tvChapter.context))
                            }
                            ?.also {
                                binding.tvChapter.layoutParams = it
                            }
                        binding.vgAdsBanner.visible()

                        if (resource.data == true) {
                            binding.vgAdsBanner.apply {
                                isEnabled = false
                                binding.tvAdsBannerText.text = resources.getString(R.string.ads_banner_asked_text)
                            }
                        } else {
                            binding.vgAdsBanner.apply {
                                isEnabled = true
                                binding.tvAdsBannerText.text = resources.getString(R.string.ads_banner_text)
                            }
                        }
                    } else {
                        binding.vgAdsBanner.gone()
                    }
                }
                5 ->  {
                    // Returning to the foreground refetches the current timer; every other
                    // lifecycle state, including null, is ignored.
                    when(p as AppLifecycleState?) {
                        AppLifecycleState.FOREGROUND -> {
                            viewModel.fetchCurrentTimerTime()
                        }

                        else -> {}
                    }
                }
                6 ->  {
                    // Same restart rule and overlay dispatch as the Success path of branch 0, but
                    // it takes the timer and unlock flag from ChapterPermission instead of the
                    // chapter details.
                    val chapterPermission = p as ChapterPermission
                    val remainingSeconds = chapterPermission.timer
                    val unlockAfterPurchase = chapterPermission.unlockAfter

                    val overlayTimer = ((lockOverlay as? TimerLockOverlayView)?.fetchInitialTimerTime() ?: 0L)

                    // A null timer counts as 0 here too, so against a positive overlay value the
                    // timer is restarted with null.
                    if (overlayTimer == 0L || (remainingSeconds ?: 0L) < overlayTimer) {
                        when (viewModel.lockScreenType) {
                            1 -> {
                                (lockOverlay as? ChapterLockTimerViewV2)?.setupTimer(remainingSeconds)
                            }
                            2 -> {
                                (lockOverlay as? ChapterLockTimerView2)?.setupTimer(
                                    remainingSeconds,
                                    unlockAfterPurchase
                                )

                            }
                            6 -> {
                                (lockOverlay as? ChapterLockAdsViewV2)?.setupTimer(remainingSeconds)
                                viewModel.chapter?.bookUid?.let {
                                    unlockOverlayAdsViewModel.fetchAdsWatchedToUnlock(it)
                                }
                            }
                        }
                    }
                }
                7 ->  {
                    // A null icon keeps the previously set drawable, while visibility and text are
                    // always updated.
                    val buttonState = p as LocalizationButtonState
                    binding.containerLanguageSettings.visibility =
                        if (buttonState.isVisible) View.VISIBLE else View.GONE
                    buttonState.icon?.let { drawableId ->
                        binding.ivLangIcon.setImageDrawable(
                            ContextCompat.getDrawable(binding.ivLangIcon.context, drawableId)
                        )
                    }
                    binding.tvLangText.text = buttonState.text
                }
                8 ->  {
                    // Only true acts here; false does not hide the interface or the toolbar.
                    val menusVisible = p as Boolean
                    if (menusVisible) {
                        showInterface()
                        showToolbarAndMenu()
                    }
                }
                9 ->  {
                    // The fullscreen next-book container is only ever shown here, never hidden.
                    val resource = p as Result<Boolean>
                    if(resource.data == true) {
                        binding.nextBookFullscreen.container.visibility = View.VISIBLE
                    }
                }
                11 -> {
                    // The catch logs any exception through e instead of letting it escape,
                    // including a failed cast and errors thrown by the nav controller.
                    try {
                        val resource = p as Result<Pair<Int, Bundle?>>
                        when (resource.status) {
                            Status.Success -> {
                                // hideProgressBar runs for every status, while binding.pb is
                                // hidden on Success and Error and shown on Loading.
                                hideProgressBar()
                                binding.pb.gone()
                                resource.data?.let { backNavigation ->
                                    val destinationId = backNavigation.first
                                    val destinationArgs = backNavigation.second

                                    // Report the home screen source when returning to it
                                    if (controller.previousBackStackEntry?.destination?.id == R.id.home_screen_fragment) {
                                        val homeSource = when (viewModel.source) {
                                            2 -> "book_recommended"
                                            5 -> "read_now_screen"
                                            7 -> "continue_reading"
                                            else -> null
                                        }
                                        if (homeSource != null) {
                                            viewModel.analytics.logHomeScreenShownNavigation("reading", section = homeSource)
                                        }
                                    }

                                    // Below -1, and also when the previous screen is the chapter
                                    // list, chapterFragment2 is popped inclusively and opened
                                    // again with the current book and an empty section.
                                    if (destinationId < -1) {
                                        controller.popBackStack(R.id.chapterFragment2, true)
                                        controller.navigate(R.id.chapterFragment2, bundleOf("book" to book, "section" to ""))
                                    } else if (controller.previousBackStackEntry?.destination?.id == R.id.chapterListFragment) {
                                        controller.popBackStack(R.id.chapterFragment2, true)
                                        controller.navigate(R.id.chapterFragment2, bundleOf("book" to book, "section" to ""))
                                    } else {
                                        // Otherwise one entry is popped, and -1 means nothing
                                        // more; any other id is then opened with its arguments.
                                        controller.popBackStack()
                                        if (destinationId != -1) {
                                            controller.navigate(destinationId, destinationArgs)
                                        }
                                    }
                                }
                            }

                            Status.Error -> {
                                hideProgressBar()
                                binding.pb.gone()
                                // With no exception attached, an IllegalStateException is logged
                                // so the failure still shows up.
                                e(resource.exception ?: IllegalStateException("No back navigation info"))
                            }

                            Status.Loading -> {
                                hideProgressBar()
                                binding.pb.visible()
                            }
                        }
                    } catch (ex: Exception) {
                        e(ex)
                    }
                }
                else -> {
                    // Every classId without its own branch, including 10, treats the value as
                    // feedback text for the bottom sheet view model.
                    val feedback = p as String

                    makeUsBetterBottomSheetViewModel.userFeedBack = feedback
                }
            }
        }
    }
}
