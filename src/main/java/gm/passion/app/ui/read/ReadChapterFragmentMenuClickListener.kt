/*
 * Handles clicks on the reading screen's menus and lock overlay, and classId picks the action on
 * ReadChapterFragment: navigation, settings, background or font choice, purchase, document links,
 * or a rewarded video. The navigation actions store the current scroll percentage before asking
 * the viewModel to change chapter or open the list. The settings toggle is skipped while the
 * paywall or error overlay is visible, and otherwise it also logs a book-engage analytics event.
 */
package gm.passion.app.ui.read

import android.view.View
import com.ironsource.mediationsdk.IronSource
import gm.passion.app.ui.v2.main.rewards.RewardedVideoAdCallbacks
import gm.passion.app.util.extensions.getBookEngageInputParams
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReadChapterFragmentMenuClickListener(val fragment: ReadChapterFragment, val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(classId){
            0 -> {
                fragment.goBack()
            }
            1 -> {
                // The percentage is saved locally first and then passed, with the screen
                // proportion, to the chapter change.
                val percentage = fragment.getScrollPercentage()
                fragment.viewModel.updateLocalScrollProgress(percentage)
                fragment.viewModel.openPreviousChapter(percentage, fragment.getScreenProportion())
            }
            2 -> {
                val percentage = fragment.getScrollPercentage()
                fragment.viewModel.updateLocalScrollProgress(percentage)
                fragment.viewModel.onChapterListClicked(percentage, fragment.getScreenProportion())
            }
            3 -> {
                if(fragment.binding.paywallOverlayContainer.visibility != View.VISIBLE && fragment.binding.cvErrorModal.visibility != View.VISIBLE) {
                    fragment.unCheckAllMenu()
                    // The toggle runs as a coroutine, so the event below can be logged before the
                    // toggle finishes.
                    fragment.lifecycleScope.launch { fragment.toggleSettingsMenu() }
                    // Log a book-engage event for opening the reading settings
                    val viewModel = fragment.viewModel
                    // Missing book data falls back to empty strings, and a missing chapter gives a
                    // null position.
                    val bookName = viewModel.book?.name ?: ""
                    val bookId = viewModel.book?.bookId ?: ""
                    val chapterPosition = viewModel.chapter?.position?.toLong()
                    val params = LinkedHashMap<String, Any>()
                    params.putAll(getBookEngageInputParams(bookName, bookId, chapterPosition))
                    viewModel.bookPreviewAnalytics.logBookEngage("reading_settings", params)
                }
            }
            4 -> {
                // Each background and font option passes its fixed key to the viewModel to be
                // saved.
                fragment.viewModel.saveBackground("bg_white")
            }
            5 -> {
                fragment.viewModel.saveBackground("bg_yellow")
            }
            6 -> {
                fragment.viewModel.saveBackground("bg_dark")
            }
            7 -> {
                fragment.viewModel.saveFont("georgia")
            }
            8 -> {
                fragment.viewModel.saveFont("arial")
            }
            9 -> {
                fragment.viewModel.saveFont("gill_sans")
            }
            10 -> {
                fragment.subViewModel.purchaseItem(fragment.activity)
            }
            11 -> {
                fragment.openLink("https://docs.example/documents/TermsOfUse.html")
            }
            12 -> {
                fragment.openLink("https://docs.example/documents/PrivacyPolicy.html")
            }
            13 -> {
                fragment.openLink("https://docs.example/documents/SubscriptionTerms.html")
            }
            else -> {
                // The reward goes to the lock overlay's ads view model (its piece of RewardedVideoAdCallbacks).
                IronSource.setLevelPlayRewardedVideoListener(RewardedVideoAdCallbacks(fragment.unlockOverlayAdsViewModel, 1))
                // The listener is registered before the video is shown, so this video's callbacks
                // reach it; the string argument is IronSource's placement name.
                IronSource.showRewardedVideo("special_box")
            }
        }
    }
}
