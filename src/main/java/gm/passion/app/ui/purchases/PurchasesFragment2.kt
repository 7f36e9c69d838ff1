/*
 * Shows the coin shop screen and routes its state, navigation and results through
 * PurchasesViewModel2. On view creation it hands the view model a weak reference to itself, copies
 * the navigation arguments into it and calls fetchData. It then observes the view model's state
 * streams, fragment results and WorkManager job info for as long as the view exists, and passes
 * each update to a numbered handler. The ads-banner countdown is shared with TimerViewModel:
 * adsBannerTimerState either starts that timer from a stored start time or stops it and restores
 * the static banner text.
 */
package gm.passion.app.ui.purchases

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrTopDeals2Binding
import gm.passion.app.ui.base.BaseActivity
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

import java.lang.ref.WeakReference
import java.time.LocalDateTime
import java.time.OffsetDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

import timber.log.Timber

@AndroidEntryPoint
class PurchasesFragment2 : Hilt_PurchasesFragment2() {

    /**
     * Resolved lazily on first use, because findNavController only works once the fragment is
     * attached to a navigation host.
     */
    internal val controller: NavController by lazy { findNavController() }
    internal val args by navArgs<PurchasesFragment2Args>()
    val viewModel by viewModels<PurchasesViewModel2>()
    val timerViewModel by viewModels<TimerViewModel>()
    lateinit var binding: FrTopDeals2Binding
    var currentlySelectedCoinPack: String? = null

    /**
     * Uses the same screen name as logRemoveScreenFromPlaceList, so each add can be matched by its
     * removal.
     */
    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Coins Bigshop")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Coins Bigshop")
    }

    /**
     * Content is drawn fullscreen here, which is why onViewCreated adds the bar insets back as
     * margins on frameLayout.
     */
    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            setStatusBarLightText(it, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as owner means the callback is active only while the
        // fragment is at least STARTED and is removed when it is destroyed. Back presses go to the
        // suspend goBack, launched in lifecycleScope, instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            lifecycleScope.launch { viewModel.goBack() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = FrTopDeals2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with the close event logged in onStop under the same screen name, so each visible
        // period is logged once on each side.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_big_coins_shop")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_big_coins_shop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A weak reference lets the view model, which outlives the view, reach the fragment
        // without keeping it in memory.
        viewModel.weakFragment = WeakReference(this)

        // Logs the message as shown before the snackbar appears, with the view model's bonus count
        // filled into the text.
        if (args.isShowFacebookRewardSnackbar) {
            viewModel.infoMessageAnalytics.logMessageShown(
                "fb_login_payer_reward",
                "Make any purchase to receive 100 bonus coins",
                "reward",
                null,
                "Close"
            )
            (activity as BaseActivity).showSnackBar(
                getString(
                    R.string.facebook_reward_snackbar_message,
                    viewModel.facebookFlowBonusCoins
                ),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_gift)
            )
        } else {
            // The reward flow runs only when the snackbar is not shown.
            lifecycleScope.launch {
                handleFacebookLoginRewardFlow()
            }
        }

        binding.btBack.setOnClickListener(PurchasesFragment2ClickListener(this, 0))

        // Top and bottom margins follow the status and navigation bar sizes and animate when those
        // insets change.
        binding.frameLayout.applyInsetter {
            type(statusBars = true, navigationBars = true) {
                margin(top = true, bottom = true, animated = true)
            }
        }

        // Converting to LiveData on viewLifecycleOwner stops delivery when the view is destroyed
        // and resumes it for a recreated view.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            `PurchasesFragment2$onViewCreated$3`(this, 0).invoke(it)
        })
        viewModel.coinsState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            `PurchasesFragment2$onViewCreated$3`(this, 6).invoke(it)
        })

        // This listener is on the fragment's own result channel, unlike the activity-level
        // listeners registered further down.
        setFragmentResultListener("rewarded_video_failed") { _, _ ->
            lifecycleScope.launch { viewModel.goToStatelessFailedDialog() }
        }

        // Collection stops below STARTED; the view scope cancels it with the view.
        viewLifecycleOwner.lifecycleScope.launch { ErrFlowRepeatOnLifecycle(this@PurchasesFragment2).execute() }
        viewLifecycleOwner.lifecycleScope.launch { ErrorsStateRepeatOnLifecycle(this@PurchasesFragment2).execute() }

        // All three values are set before fetchData is called. When no place argument is passed,
        // place falls back to "shop".
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = args.place ?: "shop"

        viewModel.fetchData(args.offerId, args.id, args.chapter)

        viewModel.navigationState.observe(viewLifecycleOwner) { `PurchasesFragment2$onViewCreated$3`(this, 7).invoke(it) }
        // Spanner makes each of the two link strings inside the sales terms text clickable, with
        // listener index 0 for the first and 1 for the second.
        val message = getString(R.string.sales_terms)
        val spanner = Spanner(message)
            .span(
                getString(R.string.sales_terms_link_1),
                Spans.click(PurchasesFragment2LinkClickListener(this, 0))
            )
            .span(
                getString(R.string.sales_terms_link_2),
                Spans.click(PurchasesFragment2LinkClickListener(this, 1))
            )
            .apply {
                // LinkMovementMethod is needed for click spans to receive taps. Without it the
                // links render but do nothing.
                binding.tvSalesLinks.movementMethod = LinkMovementMethod()
                binding.tvSalesLinks.setLinkTextColor(
                    ContextCompat.getColor(
                        binding.tvSalesLinks.context,
                        R.color.colorAccent
                    )
                )
            }
        binding.tvSalesLinks.text = spanner

        // These results are posted on the activity's fragment manager. Scoping each listener to
        // viewLifecycleOwner removes it with the view. The closed and subscribed keys share
        // handler index 2, and the finish key uses index 1.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscription_closed",
            viewLifecycleOwner,
            PurchasesFragment2ResultListener(this, 2)
        )
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_sub_finish",
            viewLifecycleOwner,
            PurchasesFragment2ResultListener(this, 1)
        )
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscribed",
            viewLifecycleOwner,
            PurchasesFragment2ResultListener(this, 2)
        )

        viewModel.backState.observe(viewLifecycleOwner) { `PurchasesFragment2$onViewCreated$3`(this, 1).invoke(it) }

        // Values of -1 or below are treated as "not given", so the required-coins container keeps
        // its layout visibility.
        if (args.requiredCoins > -1) {
            binding.requiredContainer.visibility = View.VISIBLE
            binding.tvRequiredCoins.text = "${args.requiredCoins}"
        }

        viewModel.showAdsBanner.asLiveData().observe(viewLifecycleOwner) { `PurchasesFragment2$onViewCreated$3`(this, 2).invoke(it) }
        viewModel.showSuccessClaimFacebookLoginBonusCoins.asLiveData().observe(viewLifecycleOwner) {
            `PurchasesFragment2$onViewCreated$3`(this, 3).invoke(it)
        }

        // WorkManager.getInstance throws if WorkManager is not initialized. Catching and logging
        // here lets the screen open without banner timer updates.
        try {
            WorkManager
                .getInstance(requireContext())
                .getWorkInfosByTagLiveData("BigShopAdsStateWorker")
                .observe(viewLifecycleOwner, AdsBannerTimerUpdater(this))
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Debouncing stops repeated taps on the banner from starting its action more than once in
        // quick succession.
        binding.vgAdsBanner.setDebouncingOnClickListener { `PurchasesFragment2$onViewCreated$3`(this, 8).invoke(it) }

        timerViewModel.timerText.asLiveData().observe(viewLifecycleOwner) { `PurchasesFragment2$onViewCreated$3`(this, 4).invoke(it) }

        viewModel.subscriptionState.observe(viewLifecycleOwner) { `PurchasesFragment2$onViewCreated$3`(this, 5).invoke(it) }

    }

    /**
     * Starts the countdown only when there is a stored start time and isActive is true. Both
     * instants are converted with the same current offset, so the offset cancels out. For example,
     * a start at 12:00 read at 12:10 gives 12:30 minus 12:10, which is 1200 seconds, so _totalTime
     * becomes 1,200,000 ms.
     */
    internal fun adsBannerTimerState(isActive: Boolean) {
        // Seconds left until 30 minutes after the stored banner timer start
        val secondsLeft = viewModel.rewardsConfigSharedPref.getAdsBigShopBannerTimerStartTime()?.let {
            it.plusMinutes(30L).toEpochSecond(OffsetDateTime.now().offset) -
                LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)
        }
        if (secondsLeft != null && isActive) {
            timerViewModel._totalTime = secondsLeft * 1000L
            // The status is reset to CREATED before startTimer, so every call starts a fresh run
            // from the new total.
            timerViewModel.status = TimerState.CREATED
            timerViewModel.startTimer()
        } else {
            // The timer is cancelled and cleared, and the banner shows its static text instead of
            // a countdown.
            timerViewModel.timer?.cancel()
            timerViewModel.timer = null
            binding.tvAdsBannerText.text = resources.getString(R.string.ads_banner_text)
        }
    }

}
