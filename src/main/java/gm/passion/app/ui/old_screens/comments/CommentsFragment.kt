/*
 * Shows a book's comments screen: a header with cover, author, genre and title, a comment list, a
 * bookmark toggle and a reply field. It reads the book from the navigation arguments and asks the
 * view model to fetch comments, bookmark state and authorization state. Each result is rendered by
 * an observer of the view model's flows, converted to LiveData. Tapping the bookmark toggles it
 * and may fade in a confirmation tooltip. Tapping the reply field logs an event, then shows a
 * temporary posting-disabled popup to authorized users or opens the auth activity for everyone
 * else.
 */
package gm.passion.app.ui.old_screens.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrCommentsBinding
import gm.passion.app.models.BookmarkState
import gm.passion.app.models.toFirstGenre
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.old_screens.comments.adapters.CommentsAdapter
import gm.passion.app.util.MarginItemDecoration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.toBundle

@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment() {

    /**
     * lazy defers findNavController until first use, when the fragment is attached to its
     * navigation host.
     */
    private val controller by lazy { findNavController() }
    private val args by navArgs<CommentsFragmentArgs>()
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FrCommentsBinding
    private val viewModel by viewModels<CommentsViewModel>()

    /**
     * Stops repeated taps on the reply field from stacking popup animations. It is set when the
     * popup starts and cleared only in the fade-out end action.
     */
    private var isPopupAnimationRunning: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with logScreenClosed in onStop. Each return to the visible state logs another
        // display event with the same navigation arguments.
        viewModel.logScreenDisplayed(args.toBundle())
    }

    override fun onStop() {
        super.onStop()
        viewModel.logScreenClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btBack.setOnClickListener { controller.navigateUp() }

        binding.ivBookmark.setOnClickListener {
            lifecycleScope.launch {
                // Read before the toggle, which marks read later as used.
                val showTooltip = viewModel.bookmarkState.value.data?.showTooltip == true
                // Waiting for the toggle lets playBookmarkedAnimation() read the bookmark state
                // after it.
                viewModel.toggleBookmark(args.book).join()
                // playBookmarkedAnimation checks again that the book ended up bookmarked, so
                // unbookmarking never shows the tooltip even when showTooltip was true.
                if (showTooltip) playBookmarkedAnimation()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        viewModel.bookmarkState
            .asLiveData()
            .observe(
                viewLifecycleOwner,
                handleResourceData(
                    onSuccess = { state: BookmarkState ->
                        context?.let {
                            val icon =
                                if (state.bookmarked) ContextCompat.getDrawable(it, R.drawable.ic_bookmarked)
                                else ContextCompat.getDrawable(it, R.drawable.ic_bookmark)

                            (binding.ivBookmark as ImageView).setImageDrawable(icon)
                        }
                    }
                )
            )

        // LiveData delivers only once the view lifecycle is started, which is after the adapter is
        // attached below. If no CommentsAdapter is set, the list is dropped without notice.
        viewModel.bookCommentsState
            .asLiveData()
            .observe(
                viewLifecycleOwner,
                handleResourceData(
                    onSuccess = { comments ->
                        ((binding.rvComments as RecyclerView).adapter as? CommentsAdapter)?.submitList(comments)
                    }
                )
            )

        // Each emission replaces the reply field's click listener, so the latest authorization
        // state decides what a tap does.
        viewModel.isAuthorizedUser
            .asLiveData()
            .observe(
                viewLifecycleOwner,
                handleResourceData(
                    onSuccess = { isAuthorized: Boolean ->
                        if (isAuthorized) {
                            binding.etReply.setOnClickListener {
                                viewModel.analytics.logCommentsSectionEvent("write_your_comment")
                                if (!isPopupAnimationRunning) {
                                    with(binding.popupPostingDisabled) {
                                        isPopupAnimationRunning = true
                                        lifecycleScope.launch {
                                            // ViewPropertyAnimator starts by itself without
                                            // start(). The popup fades and slides in over 300 ms
                                            // and holds until 2000 ms after launch. It then slides
                                            // back over 300 ms, so the flag clears about 2300 ms
                                            // after the tap.
                                            this@with.animate().alpha(1f).setDuration(300).translationY(this@with.dpToPx(76f).toFloat())
                                                .withStartAction { this@with.isVisible = true }
                                            delay(2000)
                                            this@with.animate().alpha(0f).setDuration(300).translationY(0f)
                                                .withEndAction {
                                                    this@with.isGone = true
                                                    isPopupAnimationRunning = false
                                                }
                                        }
                                    }
                                }
                            }
                        } else {
                            binding.etReply.setOnClickListener {
                                viewModel.analytics.logCommentsSectionEvent("write_your_comment")
                                // Login starts only while this screen is the current destination,
                                // so a tap that lands after navigating away does nothing.
                                if (controller.currentDestination?.id == R.id.commentsFragment) {
                                    AuthActivity.start(requireContext(), "full_comments_section")
                                }
                            }
                        }
                    }
                )
            )

        // A like in the list only logs an analytics event here.
        val commentsAdapter = CommentsAdapter { viewModel.analytics.logCommentsSectionEvent("like") }
        (binding.rvComments as RecyclerView).run {
            isNestedScrollingEnabled = false
            adapter = commentsAdapter
            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.common_padding),
                    resources.getDimensionPixelSize(R.dimen.common_padding),
                    resources.getDimensionPixelSize(R.dimen.common_padding),
                    resources.getDimensionPixelSize(R.dimen.common_margin),
                    removeLastBottomMargin = false
                )
            )
        }

        val book = args.book
        (binding.ivCover as ImageView).loadImage(book.coverUrl, 0)
        // A book without an author sets null text, which leaves the field empty.
        binding.tvBookAuthor.text = book.author?.name
        binding.tvBookGenre.text = book.toFirstGenre()
        binding.tvBookName.text = book.name

        // Without a bookId no comments are fetched and the list stays empty, while bookmark and
        // authorization state still load.
        val bookId = args.book.bookId
        if (bookId != null) {
            viewModel.fetchComments(bookId)
        }
        viewModel.fetchBookmarkState(book)
        viewModel.fetchAuthorizationState()
    }

    /**
     * Empty override: this screen does no system-bar handling of its own.
     */
    override fun handleSystemBars() {}

    /**
     * Reads the view model's current state instead of taking a parameter, which is why the caller
     * waits for the toggle first.
     */
    private fun playBookmarkedAnimation() {
        lifecycleScope.launch {
            val data = viewModel.bookmarkState.value.data
            // The tooltip is only shown once the book has been bookmarked
            if (data == null || !data.bookmarked) return@launch

            with(binding.bookmarkedTooltip) {
                this.isVisible = true
                this.animate()
                    .alpha(1f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(150)
                    .start()

                // The tooltip fades in over 150 ms and stays until 2000 ms after launch. It then
                // fades out over 150 ms and is hidden by the end action.
                delay(2000)
                this.animate()
                    .alpha(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(150)
                    .withEndAction { this.isGone = true }
                    .start()
            }
        }
    }
}
