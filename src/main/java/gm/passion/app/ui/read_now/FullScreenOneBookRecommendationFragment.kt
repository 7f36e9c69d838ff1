/*
 * Shows one recommended book full screen and lets the user open its details or skip after a
 * countdown. Once the view exists, the fragment sets its observers, starts the countdown and asks
 * the view model to fetch the book. The book's cover, title and author then fill the screen, and
 * the action button opens the book details. Navigation events from the view model reset the back
 * stack to home. Skipping and pressing back are both logged as answers before the screen is left,
 * and analytics record when the screen is shown and closed.
 */
package gm.passion.app.ui.read_now

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import gm.passion.app.R
import gm.passion.app.databinding.FrInviteFriendBinding
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.views.covers.CellSizes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class FullScreenOneBookRecommendationFragment : BaseFragment() {

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Read Now")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Read Now")
    }

    /**
     * The status bar colour is set only when a context is available, so the call is skipped while
     * the fragment is detached.
     */
    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        context?.let { safeContext ->
            setStatusBarColor(color = ContextCompat.getColor(safeContext, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let { safeWindow -> setStatusBarLightText(safeWindow, false) }
    }


    private lateinit var binding: FrInviteFriendBinding

    private val viewModel: ReadNowMain3ViewModel by viewModels()

    /**
     * The lookup is lazy, so the nav controller is first looked up on first use, after the
     * fragment sits in a nav host.
     */
    private val controller: NavController by lazy {
        this.findNavController()
    }

    /**
     * This keeps the countdown coroutine so that onDestroyView can cancel it. The loop writes to
     * views that belong to the binding of the destroyed view.
     */
    private var timerJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it intercepts back only while this
        // screen is active. It logs "press_down_back", whereas the skip control logs "skip".
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.logReadNowQuestionAnswered("press_down_back")
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrInviteFriendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        timerJob?.cancel()
        super.onDestroyView()
    }

    // Logs the skip, leaves the screen and tells the daily reward streak reminder to show.
    private fun closeScreen() {
        viewModel.logReadNowQuestionAnswered("skip")
        controller.popBackStack()
        // The signal goes through the activity's fragment manager with an empty bundle, so a
        // listener registered there for this key receives it after this screen is popped.
        activity?.supportFragmentManager
            ?.setFragmentResult(
                "kay_daily_reward_streak_reminder",
                bundleOf()
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scroll.setDebouncingOnClickListener {
            closeScreen()
        }

        // Each event carries a destination id in first and its arguments in second. Popping up to
        // home inclusively removes home and every screen above it before the new destination is
        // pushed.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.home, true)
                .build()
            controller.navigate(
                it.first,
                it.second,
                navOptions
            )
        })

        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData { book ->
            binding.imageView14.apply {
                loadImage(url = book.coverUrl?.getCoverImageUrlWithSize(CellSizes.largeCellSize), cornerRadius = resources.getDimension(R.dimen.md).toInt())
            }
            binding.tvTitle.text = book.name
            binding.textView20.text = book.author?.name
            binding.btAction.setDebouncingOnClickListener {
                // Each tap builds a new delegate and registers it before the details screen is
                // shown in this fragment's child fragment manager.
                lifecycleScope.launch {
                    BookDetailsDelegate(
                        fragment = this@FullScreenOneBookRecommendationFragment,
                        book = book,
                        bookBundlesSelectDelegate = viewModel.bookBundlesSelectDelegate,
                        saveBookUseCase = viewModel.saveBookUseCase,
                        navigateDelegate = viewModel.navigateDelegate
                    ).registerFragment()
                    BookDetailsFragment.show(
                        childFragmentManager,
                        viewModel.navigateResultHandlerManager,
                        bookId = book.id,
                        source = "hundred_readers_book_recommendation",
                        source_value = viewModel.source
                    )
                }
            }
        })

        binding.scroll.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        // The text reads "5", "4", "3", "2", "1" for one second each, then changes to the plain
        // skip text and enables the control after about five seconds. Tapping it calls
        // closeScreen.
        timerJob = lifecycleScope.safeLaunch {
            for (i in 5 downTo 1) {
                binding.scroll.text = getString(R.string.skip_in, i)
                delay(1000)
            }
            binding.scroll.text = getString(R.string.text_skip)
            binding.scroll.isEnabled = true
        }

        // The fetch runs after the observers above are attached, so the view sees the resulting
        // book state.
        viewModel.fetchBook()
    }

    override fun onStart() {
        super.onStart()
        // The params are trimmed of navigation arguments here, while onStop sends them untrimmed.
        val bundle = viewModel.getBaseTrackParams().trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(
            screenName = "sc_read_now3", bundle = bundle
        )
    }

    override fun onStop() {
        super.onStop()
        // If there are no params, an empty bundle is sent so the close event is still logged.
        val bundle = viewModel.getBaseTrackParams() ?: bundleOf()
        viewModel.screensAnalytics.logScreenClosed(
            screenName = "sc_read_now3", bundle = bundle
        )
    }
}
