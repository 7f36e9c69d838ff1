/*
 * Shows a social-media rewards list inside a Compose view and passes user actions to
 * SocialRewardViewModel. onStart fetches the data and logs the screen display, and onStop logs the
 * close under the same screen key. The composition collects contentState and coinsState. While the
 * content list is null or empty it shows a centered spinner; otherwise it shows
 * SocialMediaRewardsScreen. Follow taps open the matching external page and then notify the view
 * model, while claim and timer-finished events go straight to it.
 */
package gm.passion.app.ui.v2.main.rewards.social_rewards

import gm.passion.app.util.extensions.trimNavArgsBundle

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import gm.passion.app.R
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.util.extensions.e
import gm.passion.app.models.rewards.SocialMediaName
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.v2.compose.rewards.SocialMediaRewardsScreen

@AndroidEntryPoint
class SocialRewardFragment : Hilt_SocialRewardFragment() {
    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so returning from another app (for example after following a
        // link) reloads the content.
        viewModel.fetchData()
        // The screen key "sc_social_reward" must match the one used in onStop so that the display
        // and close events pair up.
        viewModel.screensAnalytics.logScreenDisplayed(
            bundle = null.trimNavArgsBundle(),
            screen = "sc_social_reward"
        )
    }

    override fun onStop() {
        super.onStop()
        // The close event is sent with an empty bundle, unlike the display event, which goes
        // through trimNavArgsBundle.
        viewModel.screensAnalytics.logScreenClosed(
            bundle = bundleOf(),
            screen = "sc_social_reward"
        )
    }

    /**
     * viewModels scopes the model to this fragment, so its state survives the view being recreated
     * but not the fragment being destroyed.
     */
    private val viewModel: SocialRewardViewModel by viewModels<SocialRewardViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once per view creation, not on each onStart, so returning from the background
        // does not log it again.
        viewModel.logFreeOfferShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This ties the composition to the fragment's view lifecycle rather than the
            // fragment's own, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the content whenever either flow emits.
                val contentState = viewModel.contentState.collectAsState()
                val coinsState = viewModel.coinsState.collectAsState()
                // Both a null list and an empty list show the spinner, so a load that yields zero
                // items keeps the spinner on screen.
                if (!contentState.value.data.isNullOrEmpty()) {
                    // The let repeats the null check so that socialMedia is non-null inside the
                    // block.
                    contentState.value.data?.let { socialMedia ->
                        SocialMediaRewardsScreen(
                            mainBackgroundColor = White,
                            primaryTextColor = TextPrimary,
                            socialMediaList = socialMedia,
                            coinsCoast = coinsState.value.toInt(),
                            secondaryTextColor = TextSecondary,
                            onCloseClick = {
                                if (controller.currentDestination?.id == R.id.settings) {
                                    // The close tap pops only when the current destination id
                                    // equals R.id.settings; on any other destination it does
                                    // nothing.
                                    controller.popBackStack()
                                }
                            },
                            onFollowClick = { link ->
                                when (link.name) {
                                    // Each branch only opens a page, and viewModel.onFollowClick
                                    // runs after the when for every name, including names that
                                    // fall to else.
                                    SocialMediaName.FACEBOOK -> {
                                        // Prefer the Facebook app, fall back to the browser
                                        try {
                                            val pm: PackageManager =
                                                requireActivity().packageManager
                                            val openInApp =
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("fb://profile/100000000000000")
                                                )
                                            // resolveActivity returns null when no installed app
                                            // handles the fb scheme, and then the web profile
                                            // opens instead.
                                            if (openInApp.resolveActivity(pm) != null) {
                                                startActivity(openInApp)
                                            } else {
                                                openLink("https://www.facebook.com/100000000000000")
                                            }
                                        } catch (e: Exception) {
                                            // If any exception is thrown while getting the
                                            // activity or starting the intent, the code falls back
                                            // to the web profile, so the tap still opens a page.
                                            e(e)
                                            openLink("https://www.facebook.com/100000000000000")
                                        }
                                    }

                                    SocialMediaName.TIKTOK -> {
                                        openLink("https://www.tiktok.com/@example_app")
                                    }

                                    SocialMediaName.INSTAGRAM -> {
                                        openLink("https://www.instagram.com/example_app")
                                    }

                                    else -> {}
                                }
                                viewModel.onFollowClick(
                                    link
                                )
                            },
                            onClaimClick = { name ->
                                viewModel.claimReward(
                                    dataUi = name
                                )
                            },
                            onTimerFinished = { name ->
                                viewModel.onTimerFinished(
                                    dataUi = name
                                )
                            },
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = ButtonAccent
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing true enables the callback from the start. Because addCallback receives this
        // fragment as the lifecycle owner, the callback is removed automatically when the fragment
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This pops unconditionally, unlike onCloseClick, which checks the current
                // destination first.
                controller.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The controller is lazy so that findNavController runs on first use inside a callback, after
     * the fragment is attached.
     */
    private val controller by lazy {
        findNavController()
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        // context and activity can be null when the fragment is detached, so the status bar calls
        // are skipped in that case. lightText = false keeps the status bar text dark on the white
        // bar.
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(window = it, lightText = false) }
    }

    override fun logAddScreenToPlaceList() {
        // The label "Social Rewards" must match the one passed in logRemoveScreenFromPlaceList so
        // that the add and remove calls pair up.
        viewModel.navListLoggerManager.addScreen("Social Rewards")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Social Rewards")
    }
}
