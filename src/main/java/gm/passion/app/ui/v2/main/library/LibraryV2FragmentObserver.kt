/*
 * Acts as one of several callbacks for LibraryV2Fragment, with classId choosing the behaviour each
 * time invoke runs and p1 carrying that callback's payload. The branches handle these cases:
 * leaving for the auth screen, syncing the listening card's play/pause button with the player,
 * showing a notifications-off notice, switching between placeholder shimmer and the Epoxy section
 * list, toggling btSubTerms, showing the continue-reading or continue-listening card, sharing a
 * book link, confirming a book's deletion, and requesting video ads. Most branches dereference
 * fragment._binding with !!, so they must only run while the fragment's view binding is set.
 */
package gm.passion.app.ui.v2.main.library

import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder


import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.databinding.LibraryScreenPlaceholderBinding
import gm.passion.app.models.Book
import gm.passion.app.models.MusicControllerUiState
import gm.passion.app.models.PlayerState
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.main.views.ContinueListeningView
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible

// classId selects which of the fragment's callbacks this instance acts as.
class LibraryV2FragmentObserver(private val fragment: LibraryV2Fragment, val classId: Int): Function1<Any?, Unit> {
    /**
     * p1 is cast to the type the chosen branch expects, so passing a payload of the wrong type for
     * the classId throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (classId){
            0 -> {
                // requireActivity throws when the fragment is detached, so the null check comes
                // first; the auth screen is started before finishAffinity closes the current
                // task's activities.
                if (fragment.activity != null) {
                    val activity = fragment.requireActivity()
                    AuthActivity.start(activity, "home")
                    fragment.activity?.finishAffinity()
                }
            }
            1 -> {
                val musicControllerUiState = p1 as MusicControllerUiState
                val continueBookAppResource = fragment.viewModel.continueReadingBook.value
                val continueBookPair = continueBookAppResource?.data
                // The listening card is only updated when a continue-reading result exists and its
                // pair's second flag is true, the same flag case 6 uses to show the listening view
                // instead of the reading view.
                if (continueBookAppResource != null && continueBookPair != null && continueBookPair.second) {
                    // PLAYING and PAUSED are passed through unchanged; every other player state is
                    // shown as STOPPED.
                    when (musicControllerUiState.playerState) {
                        PlayerState.PLAYING -> {
                            (fragment._binding!!.btManageSubs as ContinueListeningView).setPlayPauseState(
                                PlayerState.PLAYING
                            )
                        }
                        PlayerState.PAUSED -> {
                            (fragment._binding!!.btManageSubs as ContinueListeningView).setPlayPauseState(
                                PlayerState.PAUSED
                            )
                        }
                        else -> {
                            (fragment._binding!!.btManageSubs as ContinueListeningView).setPlayPauseState(
                                PlayerState.STOPPED
                            )
                        }
                    }
                } else {
                    // With no listening card shown, a switch to PLAYING saves listen progress and
                    // then requests the continue-reading book again; any other state does nothing
                    // here.
                    when (musicControllerUiState.playerState) {
                        PlayerState.PLAYING -> {
                            fragment.playerViewModel.saveListenProgress()
                            fragment.viewModel.fetchContinueReadingBook()
                        }
                        else -> {}
                    }

                }

                Unit
            }
            2 -> {
                val context = fragment.context
                // A false payload, or a fragment with no context, shows nothing.
                val show = p1 as Boolean
                if (show && context != null) {
                    MaterialAlertDialogBuilder(context, R.style.LibraryDialogTheme)
                        .setTitle(context.getString(R.string.library_notifications_off_title))
                        .setMessage(context.getString(R.string.library_notifications_off_message))
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            3 -> {
                // Only the status is inspected; the generic type of the Result is not checked at
                // runtime.
                val screenSectionsDataAppResource = p1 as Result<ScreenSectionsData>
                when (screenSectionsDataAppResource.status) {
                    // Success and Error both reveal the list and hide the shimmer placeholder, but
                    // only Success pushes models, and only when data is non-null, with null
                    // sections dropped first.
                    Status.Success -> {
                        (fragment._binding!!.hvTitleHeader as EpoxyRecyclerView).visible()
                        (fragment._binding!!.btUserId as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
                        (fragment._binding!!.rootView as FrameLayout).gone()
                        screenSectionsDataAppResource.data?.let {
                            fragment.modelController.updateModelList(it.screenSectionsData.filterNotNull())
                        }
                    }
                    Status.Error -> {
                        (fragment._binding!!.hvTitleHeader as EpoxyRecyclerView).visible()
                        (fragment._binding!!.btUserId as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
                        (fragment._binding!!.rootView as FrameLayout).gone()
                    }
                    // Loading reverses the Success layout: the shimmer starts, the placeholder
                    // shows and the list is hidden.
                    Status.Loading -> {
                        (fragment._binding!!.btUserId as LibraryScreenPlaceholderBinding).shimmerViewContainer.startShimmer()
                        (fragment._binding!!.rootView as FrameLayout).visible()
                        (fragment._binding!!.hvTitleHeader as EpoxyRecyclerView).gone()
                    }
                }
                Unit
            }
            4 -> {
                // True hides the placeholder and the list and shows btSubTerms; false only swaps
                // btSubTerms for the list and leaves the placeholder as it is.
                if (p1 as Boolean) {
                    (fragment._binding!!.btUserId as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
                    (fragment._binding!!.rootView as FrameLayout).gone()
                    (fragment._binding!!.btSubTerms as LinearLayoutCompat).visible()
                    (fragment._binding!!.hvTitleHeader as EpoxyRecyclerView).gone()
                } else {
                    (fragment._binding!!.btSubTerms as LinearLayoutCompat).gone()
                    (fragment._binding!!.hvTitleHeader as EpoxyRecyclerView).visible()
                }
            }
            // Hides both continue cards and resets the floating button margin, matching the
            // null-book path of case 6.
            5 -> {
                (fragment._binding!!.btPreferredLanguage as ContinueReadingV2View).gone()
                (fragment._binding!!.btManageSubs as ContinueListeningView).gone()
                fragment.setLastChanceFloatingBtnMargin()
            }
            // Payload is a Pair of nullable Book and Boolean: for example (book, true) shows the
            // listening card, (book, false) shows the reading card, and (null, any flag) hides
            // both and resets the margin.
            6 -> {
                val pair = p1 as Pair<*, *>
                val book = pair.first as Book?

                if (book != null){
                    if (pair.second as Boolean) {
                        with(fragment._binding!!.btPreferredLanguage as ContinueReadingV2View) {
                            visibility = View.GONE
                        }
                        with(fragment._binding!!.btManageSubs as ContinueListeningView) {
                            visibility = View.VISIBLE
                            setBookImage(book.coverUrl)
                            setBookName(book.name)

                            // The player's current state is read from the flow's value at once, so
                            // the button is correct before case 1 receives the next player update.
                            val musicControllerUiState = fragment.playerViewModel.globalAudioBookController.playerStateFlow.value

                            setPlayPauseState(musicControllerUiState.playerState)
                        }
                    } else {
                        with(fragment._binding!!.btPreferredLanguage as ContinueReadingV2View) {
                            visibility = View.VISIBLE
                            setBookImage(book.coverUrl)
                            setBookName(book.name)
                        }
                        with(fragment._binding!!.btManageSubs as ContinueListeningView) {
                            visibility = View.GONE
                        }
                    }
                    // Whenever either card is shown the margin is set with these fixed arguments;
                    // the null-book branch instead calls setLastChanceFloatingBtnMargin.
                    fragment.changeLastChanceFloatingBtnMargin(66, 8)
                } else {

                    with(fragment._binding!!.btPreferredLanguage as ContinueReadingV2View) {
                        visibility = View.GONE
                    }
                    with(fragment._binding!!.btManageSubs as ContinueListeningView) {
                        visibility = View.GONE
                    }
                    fragment.setLastChanceFloatingBtnMargin()

                }

                Unit
            }
            7 -> {
                try {
                    // The link is a fixed prefix with p1 appended through its string form, so a
                    // null payload is appended as the text "null".
                    val shareText = "https://www.bookapp.example/book/$p1"
                    val shareIntent = Intent();
                    shareIntent.action = Intent.ACTION_SEND;
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.msg_invitation_app));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.type = "text/plain";
                    // A chooser with a null title is started; any exception from building or
                    // starting it is caught below and passed to the e extension.
                    fragment.startActivity(Intent.createChooser(shareIntent, null));
                } catch (e: Exception){
                    e.e()
                }
            }
            8 -> {
                // bookId is captured by the positive button's lambda, so deleteStory runs only if
                // the user confirms; cancel just dismisses the dialog.
                val bookId = p1 as String
                val context = fragment.context
                if (context != null) {
                    MaterialAlertDialogBuilder(context, R.style.LibraryDialogTheme)
                        .setMessage(fragment.resources.getString(R.string.notification_delete_book_from_library))
                        .setPositiveButton(R.string.delete_account_button) { _, _ -> fragment.viewModel.deleteStory(bookId) }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            else -> {
                // Every classId outside 0 to 8 lands here: a result with an empty bundle is set
                // under this key before the view model navigates to rewards.
                fragment.setFragmentResult("request_video_ads_dialog", bundleOf())
                fragment.viewModel.navigateToRewards()
            }
        }
    }
}
