/*
 * Shows a full-screen daily reward screen backed by an activity-scoped view model. onViewCreated
 * wires the close button, navigation, content and banner observers, then calls fetchData and
 * fetchBannerSlides so results come back through the observed flows. A Success content state fills
 * seven day cells by reward day, may switch to the streak-reset layout, and opens a lost-streak
 * dialog at most once. Two fragment-level flags keep the reset dialog and the offer-shown log to
 * one time per fragment instance. The carousel's snapped position is stored in a field and
 * scrolled back to on each onViewCreated.
 */
package gm.passion.app.ui.rewards.daily_rewards

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrDailyRewardBinding
import gm.passion.app.databinding.LibraryScreenPlaceholderBinding
import gm.passion.app.models.DailyReward
import gm.passion.app.ui.rewards.views.DailyRewardView2
import gm.passion.app.ui.v2.views.CustomSnappingCarousel

@AndroidEntryPoint
class DailyRewardFullScreenDialog :
    Hilt_DailyRewardFullScreenDialog() {
    /**
     * Scoped to the hosting activity, so the view model and its flows outlive this dialog's view
     * and are reused when the view is recreated.
     */
    private val viewModel: DailyRewardFullScreenViewModel by activityViewModels()
    /**
     * Guards the lost-streak dialog so it opens only once per fragment instance, even when
     * contentState emits Success again or the view is recreated.
     */
    private var isResetDialogShowed = false
    /**
     * Same once-only guard for logFreeOfferShown, so later Success emissions do not log the offer
     * again.
     */
    private var isOfferShownSent = false

    /**
     * Uses the same label as logRemoveScreenFromPlaceList, so the removal matches the entry added
     * here.
     */
    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Daily Rewards")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Daily Rewards")
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        // run only executes when the fragment is attached to an activity that has a window.
        activity?.window?.run {
            setStatusBarLightText(this, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen logs it again, with the nav args
        // trimmed first.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_daily_reward"
        )
    }

    private val args: DailyRewardFullScreenDialogArgs by navArgs()
    /**
     * Lazy, so the controller is first looked up inside the navigation observer, after the view
     * exists.
     */
    val controller by lazy {
        findNavController()
    }
    private lateinit var binding: FrDailyRewardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is set here, before onViewCreated reads it.
        binding = FrDailyRewardBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Binds a single day cell to its reward data
    private fun updateDayRows(view: DailyRewardView2, reward: DailyReward) {
        view.setDayText(reward.day)
        view.setRewardState(reward.state)
        // Each callback captures its own reward.day, so tapping a cell opens the claim dialog for
        // that exact day.
        view.setCallback {
            viewModel.openClaimCoinsDialog(reward.day)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.navigationState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData<Pair<Int, Bundle>> {
                // NavController.navigate throws IllegalArgumentException for an id that is not
                // reachable from the current destination, so requests are dropped unless this
                // screen is on top.
                if (controller.currentDestination?.id == R.id.dailyRewardFragment) {
                    controller.navigate(it.first, it.second)
                }
            }
        )
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner) {
            if (it.status == Status.Success) {
                if (it.data?.isShowStreakResetUi == true) {
                    binding.tvCancelAnytime.visible()
                    val layoutParams = binding.tvPrice.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams?.run {
                        // Converts 48 dp to pixels using the system display density, e.g. a
                        // density of 2.75 gives 132 px.
                        val newTopMargin = (48 * Resources.getSystem().displayMetrics.density).toInt()
                        // This is the same object as layoutParams, so left, right and bottom stay
                        // as they were and only the top margin changes.
                        val currentMargins = layoutParams
                        currentMargins.setMargins(
                            leftMargin,
                            newTopMargin,
                            rightMargin,
                            currentMargins.bottomMargin
                        )
                    }
                    // Assigning layoutParams again makes the view request a new layout with the
                    // new margin.
                    if (layoutParams != null) {
                        binding.tvPrice.layoutParams = layoutParams
                    }
                    binding.tvHeader.text = resources.getString(R.string.title_header_day7_reset)
                }
                if (it.data?.isShowStreakResetDialog == true && isResetDialogShowed.not()) {
                    viewModel.openLostStreakDialog()
                    isResetDialogShowed = true
                }
                (binding.ivReduceTimer as FrameLayout).gone()
                (binding.btAction as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
                // When the fragment has no context, the cells and the offer log are skipped for
                // this emission.
                if (it.data != null && context != null) {
                    for (reward in it.data.dailyRewardsList) {
                        // Days outside 1 to 7 are ignored. If a day repeats, the later entry
                        // overwrites the earlier one in the same cell.
                        when (reward.day) {
                            1 -> updateDayRows(binding.progressBar3 as DailyRewardView2, reward)
                            2 -> updateDayRows(binding.tvSubHeader as DailyRewardView2, reward)
                            3 -> updateDayRows(binding.vgBenefit2 as DailyRewardView2, reward)
                            4 -> updateDayRows(binding.vgBenefit3 as DailyRewardView2, reward)
                            5 -> updateDayRows(binding.vgBenefit4 as DailyRewardView2, reward)
                            6 -> updateDayRows(binding.vgBenefit5 as DailyRewardView2, reward)
                            7 -> updateDayRows(binding.vgBenefit6 as DailyRewardView2, reward)
                        }
                    }
                    if (isOfferShownSent.not()) {
                        isOfferShownSent = true
                        viewModel.logFreeOfferShown(it.data.dailyRewardsList)
                    }

                }
            } else if (it.status == Status.Loading) {
                (binding.ivReduceTimer as FrameLayout).visible()
                (binding.btAction as LibraryScreenPlaceholderBinding).shimmerViewContainer.startShimmer()
            } else {
                (binding.ivReduceTimer as FrameLayout).gone()
                (binding.btAction as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
            }
        }
        viewModel.bannerSlides.asLiveData().observe(viewLifecycleOwner) {
            // A null or empty list leaves the carousel's current models unchanged.
            if (!it.isNullOrEmpty()) {
                (binding.rootView as CustomSnappingCarousel).buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
                    // Each emission rebuilds every banner model from the full list.
                    override fun buildModels(controller: EpoxyController) = it.forEach { slide -> slide.addTo(controller) }
                })
            }
        }
        val padding = Carousel.Padding.resource(
            R.dimen.c_padding_horizontal, R.dimen.c_padding_vertical,
            R.dimen.c_padding_horizontal, R.dimen.c_padding_vertical,
            R.dimen.c_padding_between_items
        )
        (binding.rootView as CustomSnappingCarousel).setPadding(padding)
        (binding.rootView as CustomSnappingCarousel).setSnapHelperCallback {
            // Stores the snapped index so the carousel can scroll back to it the next time the
            // view is created.
            bannerSelectedPosition = it
        }
        (binding.rootView as CustomSnappingCarousel).layoutManager?.scrollToPosition(bannerSelectedPosition)

        // Called after all observers are registered.
        viewModel.fetchData()
        viewModel.fetchBannerSlides()
    }

    /**
     * Kept on the fragment rather than the view, so it survives view destruction. It starts at 0,
     * the first banner.
     */
    private var bannerSelectedPosition = 0

}
