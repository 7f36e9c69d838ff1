/*
 * Routes profile-screen events to handlers on a ProfileFragmentV2, picking the handler by the
 * integer callbackId given when the object is built. The Function1 entry point casts its argument
 * to the type that id expects and updates the fragment's binding, view models or navigation. Ids 0
 * to 3 are click handlers that go on to the View overload of invoke. Id 4 renders ProfileUiState2,
 * 5 reacts to a nullable Boolean, 6 to MusicControllerUiState, 7 hides both continue cards, and
 * any other id takes a Pair<Book?, Boolean>. State lives only on the fragment, so several
 * instances with different ids can share one fragment.
 */
package gm.passion.app.ui.v2.main.profile

import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.loadImage
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout

import com.asksira.loopingviewpager.LoopingViewPager
import com.tbuonomo.viewpagerdotsindicator.LoopingPageIndicator

import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.models.MusicControllerUiState
import gm.passion.app.models.PlayerState
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.main.profile.ProfileUiState2
import gm.passion.app.ui.main.profile.adapters.SubscriptionBannerAdapter
import gm.passion.app.ui.v2.main.views.ContinueListeningView
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View

/**
 * The id is fixed at construction, so each instance always runs the same branch. An argument of
 * the wrong type for that branch fails at the cast instead of being ignored.
 */
class ProfileFragmentCallbacks(private val fragment: ProfileFragmentV2, private val callbackId: Int) :
    Function1<Any?, Any?> {
    /**
     * Handles every id and always returns Unit, so the result carries no data back to the caller.
     */
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> {
                // Because the cast gives a static View type, Kotlin resolves this to invoke(view:
                // View) below, not to this method again. A non-View or null argument throws.
                invoke(p1 as View)
            }

            1 -> {
                invoke(p1 as View)
            }

            2 -> {
                invoke(p1 as View)
            }

            3 -> {
                invoke(p1 as View)
            }

            4 -> {
                // Only ProfileUiState2 is accepted here. A logged-out state does not render
                // anything and leaves the screen.
                val state = p1 as ProfileUiState2
                val profileData = state.profileData
                if (profileData.isLoggedIn) {
                    with(fragment.binding) {
                        tvCoins.text = profileData.coins.toString()
                        if (profileData.username.isNotBlank()) {
                            tvUsername.text = profileData.username
                        } else {
                            // A blank username (empty or only whitespace) falls back to the
                            // anonymous label.
                            tvUsername.text = fragment.getString(R.string.user_anon)
                        }

                        // Anonymous users skip the Facebook block entirely, so the button's
                        // visibility and the banner margin stay as they were.
                        if (profileData.isAnon) {
                            tvLoginOrEditProfile.text = fragment.getString(R.string.not_logged_in)
                        } else {
                            tvLoginOrEditProfile.text = fragment.getString(R.string.edit_profile)

                            // Facebook login
                            if (profileData.facebookLoginData.isFacebookLoginLinkAccountEligible) {
                                val bonusCoins = profileData.facebookLoginData.bonusCoins
                                val userPaidFacebookLoginFlow = profileData.facebookLoginData.isUserPaidFacebookLoginFlow

                                btnFacebookLogin.visible()

                                // With the Facebook button shown, the banner gets a 16dp top
                                // margin. When the button is hidden again, the margin goes back to
                                // 12dp. Reassigning layoutParams is what makes the view lay out
                                // again.
                                with (vgSubscriptionBanner.layoutParams as ConstraintLayout.LayoutParams) {
                                    topMargin = 16.dpToPx(vgSubscriptionBanner.context)
                                    vgSubscriptionBanner.layoutParams = this
                                }

                                (btnFacebookLogin as ComposeView).apply {
                                    // Ties disposal of the composition to the fragment's view
                                    // lifecycle, not the fragment's own, so it is released when
                                    // the view is destroyed.
                                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner))
                                    setContent {
                                        fragment.setupLoginFacebookBtn(
                                            userPaidFacebookLoginFlow = userPaidFacebookLoginFlow,
                                            bonusCoins = bonusCoins
                                        )
                                    }
                                }
                            } else {
                                // The margin is reset only when the button is currently visible,
                                // so repeated ineligible states do not touch the layout again.
                                if (btnFacebookLogin.visibility == View.VISIBLE) {
                                    btnFacebookLogin.gone()

                                    with (vgSubscriptionBanner.layoutParams as ConstraintLayout.LayoutParams) {
                                        topMargin = 12.dpToPx(vgSubscriptionBanner.context)
                                        vgSubscriptionBanner.layoutParams = this
                                    }
                                }
                            }
                        }
                        // A null photoUrl leaves whatever image ivPhoto already shows. The 0
                        // passed to loadImage is kept exactly as given.
                        with(profileData.photoUrl) {
                            if (this != null) {
                                (ivPhoto as ImageView).loadImage(this, 0)
                            }
                        }
                        val showSubscriptionBanner = state.showSubscriptionBanner
                        if (showSubscriptionBanner) {
                            val subscriptionBenefits = state.subscriptionBenefits
                            if (subscriptionBenefits != null) {
                                // The pager is kept on the fragment, and a new adapter replaces
                                // the old one each time a state with the banner arrives.
                                fragment.subscriptionViewPager = vpSubscriptionBanner as LoopingViewPager
                                val adapter = SubscriptionBannerAdapter(subscriptionBenefits)
                                fragment.subscriptionViewPager?.adapter = adapter

                                // A new indicator is built on every such state, with the banner's
                                // LinearLayout as its dot container and the same pager.
                                LoopingPageIndicator(
                                    fragment.requireContext(),
                                    tlSubscriptionBanner as LinearLayout,
                                    vpSubscriptionBanner as LoopingViewPager,
                                ).apply {
                                    mSize = R.dimen.dot_indicator_size
                                    mInitialPage = 0
                                    mSpacing = R.dimen.dot_indicator_spacing
                                    mPageCount = subscriptionBenefits.size

                                    // Build one dot per page, the first one without leading spacing
                                    val container = mContainer
                                    // The previous indicator is unregistered before this one is
                                    // registered, so repeated states leave one listener on the
                                    // pager, not a growing list. With zero pages, nothing is
                                    // registered and the old dots stay.
                                    if (container != null && mPageCount > 0) {
                                        fragment.subscriptionPageIndicator?.let { mViewPager.removeOnPageChangeListener(it) }
                                        fragment.subscriptionPageIndicator = this
                                        mViewPager.addOnPageChangeListener(this)
                                        val resources = mContext.resources
                                        container.removeAllViews()
                                        for (index in 0 until mPageCount) {
                                            val dot = View(mContext)
                                            // If no dimension resource is set, size falls back to
                                            // the truncated density times 12. For example, density
                                            // 2.75 becomes 2, which gives 24px.
                                            val size = if (mSize != 0) {
                                                resources.getDimensionPixelSize(mSize)
                                            } else {
                                                resources.displayMetrics.density.toInt() * 12
                                            }
                                            var spacing = if (mSpacing != 0) resources.getDimensionPixelSize(mSpacing)
                                                else resources.displayMetrics.density.toInt() * 12
                                            val params = LinearLayout.LayoutParams(size, size)
                                            // Only the first dot drops its leading margin. With 3
                                            // pages and spacing s, the left margins are 0, s, s.
                                            if (index == 0) {
                                                spacing = 0
                                            }
                                            params.setMargins(spacing, 0, 0, 0)
                                            dot.layoutParams = params
                                            dot.setBackgroundResource(mDrawable)
                                            // Dot 0 starts selected, which matches the initial
                                            // page of 0.
                                            dot.isSelected = index == 0
                                            container.addView(dot)
                                        }
                                    }
                                    // Selects the dot at mInitialPage among the container's
                                    // current children. This runs even when no dots were rebuilt,
                                    // in which case it applies to the existing children.
                                    val initialPage = mInitialPage
                                    if (container != null) {
                                        for (index in 0 until container.childCount) {
                                            container.getChildAt(index).isSelected = index == initialPage
                                        }
                                    }
                                }
                            }
                        }
                        // Runs whenever the user is logged in, even when the banner is requested
                        // but subscriptionBenefits is null.
                        fragment.handleSubscriptionBannerVisibility(showSubscriptionBanner)
                    }
                } else {
                    // For a logged-out user, the auth screen is opened with "profile" as its
                    // argument. finishAffinity then closes this activity and the ones below it in
                    // the task.
                    AuthActivity.start(fragment.requireContext(), "profile")
                    fragment.activity?.finishAffinity()
                }
            }

            5 -> {
                // Only true hides the banner. False and null leave it unchanged.
                with(p1 as Boolean?) {
                    if (this == true) {
                        fragment.handleSubscriptionBannerVisibility(false)
                    }
                }
            }

            6 -> {
                val state = p1 as MusicControllerUiState
                // Reads the current continue-reading data. If there is no value, hasBeenStarted
                // defaults to false.
                val (_, hasBeenStarted) = fragment.viewModel.continueReadingBook.value?.data
                    ?: Pair(null, false)

                when {
                    // When the book has been started, the listening card shows the player state.
                    // Every state other than PLAYING or PAUSED is shown as STOPPED.
                    hasBeenStarted -> {
                        with(fragment.binding) {
                            when (state.playerState) {
                                PlayerState.PLAYING -> {
                                    (cvContinueListening as ContinueListeningView).setPlayPauseState(PlayerState.PLAYING)
                                }
                                PlayerState.PAUSED -> {
                                    (cvContinueListening as ContinueListeningView).setPlayPauseState(PlayerState.PAUSED)
                                }
                                else -> {
                                    (cvContinueListening as ContinueListeningView).setPlayPauseState(PlayerState.STOPPED)
                                }
                            }
                        }
                    }
                    // If no started book is known and playback is running, progress is saved first
                    // and then the continue-reading book is fetched again. In any other case
                    // nothing happens.
                    state.playerState == PlayerState.PLAYING -> {
                        fragment.playerViewModel.saveListenProgress()
                        fragment.viewModel.fetchContinueReadingBook()
                    }
                }
            }
            // Hides both continue cards and resets the floating button margin. Unlike the final
            // branch, it does not look at its argument.
            7 -> {
                with(fragment.binding) {
                    cvContinueReading.gone()
                    cvContinueListening.gone()
                    fragment.setLastChanceFloatingBtnMargin()
                }
            }

            else -> {
                // This is an unchecked cast. Only the Pair itself is checked at runtime, so
                // wrongly typed contents fail only when they are used.
                val (continueReadingBook, hasBeenStarted) = p1 as Pair<Book?, Boolean>
                when {
                    continueReadingBook != null -> {
                        // A started book shows the listening card and an unstarted one shows the
                        // reading card. In both cases exactly one of the two cards is visible.
                        if (hasBeenStarted) {
                            with(fragment.binding) {
                                cvContinueReading.visibility = View.GONE
                                cvContinueListening.visibility = View.VISIBLE
                                (cvContinueListening as ContinueListeningView).setBookImage(continueReadingBook.coverUrl)
                                cvContinueListening.setBookName(continueReadingBook.name)
                                // The initial button state is taken from the current value of the
                                // controller's state flow, so the card matches playback at the
                                // moment it appears.
                                cvContinueListening.setPlayPauseState(fragment.playerViewModel.globalAudioBookController.playerStateFlow.value.playerState)
                            }
                        } else {
                            with(fragment.binding) {
                                cvContinueReading.visibility = View.VISIBLE
                                (cvContinueReading as ContinueReadingV2View).setBookImage(continueReadingBook.coverUrl)
                                cvContinueReading.setBookName(continueReadingBook.name)
                                cvContinueListening.visibility = View.GONE
                            }
                        }

                        // Both card variants use the same margin call, so this runs after either
                        // branch.
                        fragment.changeLastChanceFloatingBtnMargin(66, 8)
                    }
                    else -> {
                        // With no book, both cards are hidden and the default margin is restored,
                        // the same result as id 7.
                        with (fragment.binding) {
                            cvContinueReading.visibility = View.GONE
                            cvContinueListening.visibility = View.GONE
                            fragment.setLastChanceFloatingBtnMargin()
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Handles clicks by id. Ids 0, 1 and 2 each log analytics and then start a flow. Every other
     * id, including 3 as forwarded above, opens the subscription screen.
     */
    fun invoke(view: View) {
        when {
            callbackId == 0 -> {
                // Logs two analytics events, the second being an Intercom messenger link press,
                // before starting the become-writer flow.
                fragment.viewModel.analytics.analytics.logEvent(
                    "become_a_writer",
                    mapOf(
                        "place" to "profile"
                    )
                )
                fragment.viewModel.externalNavAnalytics.logIntercomMessengerLinkPressed(
                    "become_writer",
                )
                fragment.viewModel.startBecomeWriterFlow()
            }
            callbackId == 1 -> {
                // Only the external-navigation event is logged before the Intercom messages flow
                // opens.
                fragment.viewModel.externalNavAnalytics.logIntercomMessengerLinkPressed(
                    "messenger",
                )
                fragment.viewModel.startIntercomMessagesFlow()
            }
            callbackId == 2 -> {
                // Logs a feedback event and a help-center link event before opening the help
                // center.
                fragment.viewModel.analytics.analytics.logEvent(
                    "feedback",
                    mapOf(
                        "place" to "profile"
                    )
                )
                fragment.viewModel.externalNavAnalytics.logLinkPressed(
                    "help_center",
                    "contact_us"
                )
                fragment.viewModel.openHelpCenter()
            }
            else -> {
                // Any id outside 0 to 2 reaches here, and nothing is logged.
                fragment.viewModel.navigateToSubscription()
            }
        }
    }
}
