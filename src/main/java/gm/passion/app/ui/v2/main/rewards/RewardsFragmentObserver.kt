/*
 * Routes observed values into the rewards fragment's views, with the constructor's classId fixing
 * which branch handles every call. Branch 0 renders the screen's loading, success and error
 * states, filling an adapter with special offers and an Epoxy carousel with recommended books.
 * Branches 1 to 3 keep the ContinueReadingV2View and ContinueListeningView widgets and the
 * floating button margin in step with the last book and the player state. Branch 4 shows the coin
 * count, 5 and 6 forward to the view model, and any other id treats the value as a tapped
 * SpecialOffer and routes on its key.
 */
package gm.passion.app.ui.v2.main.rewards

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.minolin.tapsdk.MinoLin
import gm.passion.app.util.extensions.e
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.Book
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.MusicControllerUiState
import gm.passion.app.models.PlayerState
import gm.passion.app.models.SpecialOffer
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.v2.main.views.ContinueListeningView
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarousel
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible

// classId selects which observed value this callback handles.
class RewardsFragmentObserver(private val fragment: RewardsFragment, val classId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the untyped value to the type its classId expects, so a value of the wrong
     * class throws ClassCastException at that cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val result = p1 as Result<RewardsUiState>
                when (result.status) {
                    // Success hides the progress bar first, so it also disappears when data is
                    // null, in which case no view is touched.
                    Status.Success -> {
                        fragment.hideProgressBar()
                        result.data?.let { data ->
                            if (data.specialOffers.isNotEmpty()) {
                                // The label is only switched on here when at least one offer
                                // exists; an empty list never changes its visibility in this
                                // branch.
                                fragment.binding.tvPreferredLanguage.visible()
                            }
                            fragment.rewardsAdapter.submitList(data.specialOffers)

                            // With no recommended books both the label and the carousel are
                            // hidden; otherwise both are shown, padded, set to 2.15 items per
                            // screen width and rebuilt.
                            if (data.recommendedBooks.isEmpty()) {
                                fragment.binding.tvUserId.visibility = View.GONE
                                (fragment.binding.btSubTerms as View).visibility = View.GONE
                            } else {
                                fragment.binding.tvUserId.visibility = View.VISIBLE
                                (fragment.binding.btSubTerms as View).visibility = View.VISIBLE
                                (fragment.binding.btSubTerms as HorizontalCarousel).setPadding(fragment.booksPadding)
                                (fragment.binding.btSubTerms as HorizontalCarousel).setNumViewsToShowOnScreen(2.15f)

                                (fragment.binding.btSubTerms as HorizontalCarousel).buildModelsWith(
                                    object : EpoxyRecyclerView.ModelBuilderCallback {
                                        // Each book becomes one model keyed by its bookId, so
                                        // Epoxy can match items across rebuilds; a click runs
                                        // onBookClick for that book through launchInViewModel.
                                        override fun buildModels(controller: EpoxyController) {
                                            data.recommendedBooks.forEach { item ->
                                                MediumBookV2ViewModel_()
                                                    .id(item.bookId)
                                                    .image(item.coverUrl)
                                                    .bookName(item.name)
                                                    .callback { fragment.launchInViewModel { onBookClick(item) } }
                                                    .addTo(controller)
                                            }
                                        }
                                    }
                                )
                            }

                        }
                    }

                    // Errors only hide the progress bar and log the exception, so views keep
                    // whatever the last success rendered.
                    Status.Error -> {
                        fragment.hideProgressBar()
                        e(result.exception)
                    }

                    Status.Loading -> {
                        fragment.showProgressBar()
                    }
                }
            }

            // This branch hides both continue widgets and restores the default floating button
            // margin.
            1 -> {
                p1 as String
                fragment.binding.btManageSubs.gone()
                fragment.binding.btEnableNotifications.gone()
                fragment.setLastChanceFloatingBtnMargin()
            }

            2 -> {
                // The pair is the book to continue and whether it is an audio book: true shows the
                // listening widget, false the reading widget, and a null book hides both.
                p1 as Pair<Book?, Boolean>
                if (p1.first != null) {
                    if (p1.second) {
                        fragment.binding.btManageSubs.visibility = View.GONE
                        fragment.binding.btEnableNotifications.visibility =
                            View.VISIBLE
                        (fragment.binding.btEnableNotifications as ContinueListeningView).setBookImage(p1.first!!.coverUrl)
                        (fragment.binding.btEnableNotifications as ContinueListeningView).setBookName(p1.first!!.name)
                        (fragment.binding.btEnableNotifications as ContinueListeningView).setPlayPauseState(
                            (fragment.playerViewModel.globalAudioBookController.playerStateFlow
                                .value).playerState
                        )
                    } else {
                        fragment.binding.btManageSubs.visibility =
                            View.VISIBLE
                        (fragment.binding.btManageSubs as ContinueReadingV2View).setBookImage(p1.first!!.coverUrl)
                        (fragment.binding.btManageSubs as ContinueReadingV2View).setBookName(p1.first!!.name)
                        fragment.binding.btEnableNotifications.visibility = View.GONE
                    }
                    // Whenever either widget is showing, the floating button margin is changed to
                    // (66, 8) instead of the default.
                    fragment.changeLastChanceFloatingBtnMargin(66, 8)
                } else {
                    fragment.binding.btManageSubs.visibility = View.GONE
                    fragment.binding.btEnableNotifications.visibility = View.GONE
                    fragment.setLastChanceFloatingBtnMargin()
                }
            }

            3 -> {
                p1 as MusicControllerUiState
                // The current continue-book value decides the handling: without an audio book,
                // only playback starting matters; with one, the listening widget mirrors the
                // state.
                val audioBookPair =
                    (fragment.viewModel.continueReadingBook).value?.data

                if (audioBookPair == null || audioBookPair.second != true) {
                    // Playback starting while no audio book is shown saves listening progress and
                    // fetches the continue book again.
                    if (p1.playerState == PlayerState.PLAYING) {
                        fragment.playerViewModel.saveListenProgress()
                        fragment.launchInViewModel { fetchContinueReadingBook() }
                    }
                } else {
                    // Only PLAYING and PAUSED pass through as they are; any other state is shown
                    // as STOPPED.
                    when (p1.playerState) {
                        PlayerState.PLAYING -> {
                            (fragment.binding.btEnableNotifications as ContinueListeningView).setPlayPauseState(PlayerState.PLAYING)
                        }

                        PlayerState.PAUSED -> {
                            (fragment.binding.btEnableNotifications as ContinueListeningView).setPlayPauseState(PlayerState.PAUSED)
                        }

                        else -> {
                            (fragment.binding.btEnableNotifications as ContinueListeningView).setPlayPauseState(PlayerState.STOPPED)
                        }
                    }
                }
            }

            4 -> {
                // A null balance leaves the text unchanged; otherwise the coin count is written as
                // its decimal string, for example 120 becomes "120".
                p1 as CoinBalance?
                p1?.let {
                    fragment.binding.tvCacheSize.text = p1.coins.toString()
                }
            }

            5 -> {
                // Any emission, null included, makes the view model fetch the screen data again.
                p1 as Boolean?
                fragment.viewModel.fetchData()
            }

            6 -> {
                p1 as Boolean
                // The Boolean is handed on unchanged to openVideoRewardsDialog.
                fragment.viewModel.openVideoRewardsDialog(p1)
            }

            else -> {
                p1 as SpecialOffer

                // Taps are ignored unless the rewards screen is the current destination, and keys
                // not listed below do nothing.
                if (fragment.controller.currentDestination?.id == R.id.nav_rewards) {
                    when (p1.key) {
                        "reward_reading" -> fragment.viewModel.openReadingRewards()

                        "reward_social" -> fragment.viewModel.openSocialRewards()

                        "reward_offerwall" -> {
                            // The press is logged before checking availability, so it is recorded
                            // even when no content can be shown.
                            fragment.launchInViewModel { logMinoLinLinkPressed() }
                            // The placement is only checked when both the activity and its
                            // application are available; otherwise nothing further happens after
                            // the log call.
                            fragment.activity?.let { activity ->
                                activity.application?.let { application ->
                                    if (MinoLin.canShowContentForPlacement(
                                            "offerwall"
                                        ) { }
                                    ) {
                                        MinoLin.showContentForPlacement(
                                            tag = "offerwall",
                                            application = application,
                                            contentListener = RewardsFragmentMinoLinCallback(fragment),
                                            errorListener = { }
                                        )
                                    } else {
                                        // When the placement cannot show content, an
                                        // IllegalStateException is logged instead of opening
                                        // anything.
                                        e(IllegalStateException("MinoLin was not initialized"))
                                    }
                                }
                            }
                        }

                        "reward_auth" -> {
                            fragment.launchInViewModel { logFreeOfferCreateAccountShown() }
                            // After AuthActivity starts, finishAffinity closes this activity and
                            // the ones below it in the task.
                            AuthActivity.start(fragment.requireContext(), "rewards_screen")
                            fragment.activity?.finishAffinity()
                        }

                        "reward_facebook_auth" -> {
                            // Only an explicit true counts as anonymous, so a null flag opens the
                            // Facebook linking dialog; anonymous users reach AuthActivity without
                            // closing this activity.
                            if (p1.isUserAnon == true) {
                                AuthActivity.start(fragment.requireContext(), "rewards_screen")
                            } else {
                                fragment.viewModel.openLinkFacebookAccountDialog()
                            }
                        }

                        "reward_video" -> {
                            fragment.viewModel.onVideoRewardClick()
                        }

                        "daily_reward" -> {
                            // The daily rewards navigation runs inside the view model through
                            // launchInViewModel.
                            fragment.launchInViewModel { navigateToDailyRewards() }
                        }

                        else -> {}
                    }
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }

}
