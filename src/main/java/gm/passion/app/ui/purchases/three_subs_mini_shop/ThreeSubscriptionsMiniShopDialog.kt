/*
 * A dialog fragment that shows a mini shop of subscription products. It inflates its binding in
 * onCreateView, and onViewCreated then wires the click handlers, subscribes to the view model's
 * states, copies the navigation arguments into the view model and starts the data fetches. A
 * last-chance variant swaps the title, shows a countdown and asks for confirmation before leaving.
 * Screen analytics are logged in onStart and onStop, and the navigation-list entry is added in
 * onViewCreated and removed in onDestroyView. The selected product id and the card views are kept
 * as fields for the listener classes to share.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.visible

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.databinding.FrDialogThreeSubscriptionsMiniShopBinding
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.ui.purchases.three_subs_mini_shop.views.ProductSubCardV3View
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThreeSubscriptionsMiniShopDialog : Hilt_ThreeSubscriptionsMiniShopDialog() {
    /**
     * Assigned in onCreateView, so every later lifecycle method and handler here depends on that
     * having run first.
     */
    lateinit var binding: FrDialogThreeSubscriptionsMiniShopBinding
    val viewModel: ThreeSubscriptionMiniShopViewModel by viewModels()
    internal var oldStatusBarColor: Int? = null
    val args by navArgs<ThreeSubscriptionsMiniShopDialogArgs>()
    /**
     * Fallback product id until a plan card is tapped; the purchase retried after the subscription
     * screen closes buys whatever this holds then.
     */
    internal var currentlySelectedCoinPack: String = "week.sub.9"
    internal var triggeredFromBanner = false
    /**
     * Resolved on first read, so it must not be read before the fragment sits in a navigation
     * host.
     */
    internal val controller: NavController by lazy { findNavController() }
    internal val coinPacksViews: MutableList<ProductSubCardV3View> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start. The fragment is passed as its lifecycle owner, so the callback
        // is active only while the fragment is started and is removed when it is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrDialogThreeSubscriptionsMiniShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The removed name must match the one added in onViewCreated, or the entry stays in the
        // navigation list.
        viewModel.logOfferClosed(MPPurchaseSessionScreenState.DISMISSED)
        viewModel.navListLoggerManager.removeScreen("3SubMiniShop")

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The navigation arguments are trimmed before logging, and the screen name matches the one
        // used in onStop.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_three_sub_mini_shop")
        // Sets the label right away when the countdown already finished before the screen started,
        // in addition to the collector in onViewCreated.
        if (args.lastChanceOffer && viewModel.threeSubTimerUseCase.threeSubsTimerService.status.value == TimerState.FINISHED) {
            binding.tvLastChanceTimer.text = "00:00"
        }
    }

    override fun onStop() {
        super.onStop()
        // Closing is logged with an empty bundle, unlike the display event, which carries the
        // arguments.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_three_sub_mini_shop" )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("3SubMiniShop")
        // In last-chance mode the showing is saved in a coroutine, the title and timer label
        // change, and the analytics id becomes "3SubMiniShopLastChance", because false is passed
        // with lastChanceOffer true.
        if (args.lastChanceOffer) {
            lifecycleScope.safeLaunch { viewModel.saveLastChanceShow() }
            binding.tvTitle.text = getString(R.string.three_sub_mini_shop_last_chance_title)
            binding.tvLastChanceTimer.visible()
            setupAnalyticPurchasedScreenId(false)
        }
        // The transparent window background and full-width, wrap-height layout leave the layout's
        // own background visible; nothing happens when there is no dialog.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs on every show of the dialog.
        dialog?.setOnShowListener { hideSystemUI(view) }
        // Only the key-down of Back is consumed, so one press calls goBack once; every other key
        // event returns false and goes on to the dialog.
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
                goBack()
                true
            } else false
        }

        with(binding) {
            tvViewAll.setOnClickListener(ThreeSubscriptionsMiniShopBillingClickListener(this@ThreeSubscriptionsMiniShopDialog))
            emptyArea.setOnClickListener { ThreeSubscriptionsMiniShopDialogInitListeners2(this@ThreeSubscriptionsMiniShopDialog, 0)(it) }
            ivClose.setOnClickListener(ThreeSubscriptionsMiniShopBackClickListener(this@ThreeSubscriptionsMiniShopDialog))
            vgSubscriptionBanner.setOnClickListener { ThreeSubscriptionsMiniShopDialogInitListeners2(this@ThreeSubscriptionsMiniShopDialog, 1)(it) }
            infoView.setCloseButtonListener(ThreeSubscriptionsMiniShopDialogClickListener(this@ThreeSubscriptionsMiniShopDialog))
            infoView.setEmptyAreaClickListener(ThreeSubscriptionsMiniShopDialogClickListener1(this@ThreeSubscriptionsMiniShopDialog))
            infoView.setContinueClickListener(ThreeSubscriptionsMiniShopDialogClickListener2(this@ThreeSubscriptionsMiniShopDialog))
            infoView.setSubscriptionTermsClickListener(ThreeSubscriptionsMiniShopDialogClickListener3(this@ThreeSubscriptionsMiniShopDialog))
            infoView.setPrivacyPolicyListener(ThreeSubscriptionsMiniShopDialogClickListener4(this@ThreeSubscriptionsMiniShopDialog))
            infoView.setTosListener(ThreeSubscriptionsMiniShopDialogClickListener5(this@ThreeSubscriptionsMiniShopDialog))
            // Underlining marks the three legal texts as links.
            tvSubscriptionTerms.paint.isUnderlineText = true
            tvPrivacyPolicy.paint.isUnderlineText = true
            tvTos.paint.isUnderlineText = true
            tvSubscriptionTerms.setOnClickListener(ThreeSubscriptionsMiniShopSubscriptionTermsClickListener(this@ThreeSubscriptionsMiniShopDialog))
            tvPrivacyPolicy.setOnClickListener(ThreeSubscriptionsMiniShopPrivacyPolicyClickListener(this@ThreeSubscriptionsMiniShopDialog))
            tvTos.setOnClickListener(ThreeSubscriptionsMiniShopTermsOfUseClickListener(this@ThreeSubscriptionsMiniShopDialog))
        }

        // All observers are bound to the view lifecycle, so they stop with the view; flows are
        // turned into LiveData first.
        viewModel.closeState.observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 2)))
        viewModel.showBannerSubscription.asLiveData().observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 3)))
        viewModel.reduceTimerTimeConfig.asLiveData().observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 4)))
        viewModel.navigationState.observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 5)))
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 6)))
        viewModel.subscriptionState.observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 7)))
        // A change of the subscription's state fetches the banner again.
        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData().observe(viewLifecycleOwner, Observer(ThreeSubscriptionsMiniShopDialogInitListeners2(this, 8)))
        // The values are copied from the navigation arguments before the fetch coroutine is
        // launched, and place is always "modal".
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = "modal"
        // The three fetches run one after another in one coroutine: the timer reduction first,
        // then the offer data for offerId and id, then the banner.
        lifecycleScope.safeLaunch {
            viewModel.fetchReduceTimerTime()
            viewModel.fetchData(args.offerId, args.id)
            viewModel.fetchSubscriptionBanner()
        }

        // Both listen on the activity's fragment manager and are removed with this view: the
        // subscription screen closed (the chosen pack is bought after all) or subscribed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscription_closed",
            viewLifecycleOwner,
            ThreeSubscriptionsMiniShopDialogResultListener(this) { OnViewCreated8ChildCoroutine(this@ThreeSubscriptionsMiniShopDialog)() },
        )
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscribed",
            viewLifecycleOwner,
            ThreeSubscriptionsMiniShopDialogResultListener(this) { OnViewCreated9ChildCoroutine(this@ThreeSubscriptionsMiniShopDialog)() },
        )
        // The last-chance countdown.
        lifecycleScope.launch { OnViewCreated10Coroutine(this@ThreeSubscriptionsMiniShopDialog)() }
        // Only a FINISHED status in last-chance mode changes the label. This collector runs in the
        // fragment's scope, not the view's.
        lifecycleScope.launch {
            viewModel.threeSubTimerUseCase.threeSubsTimerService.status.collect { status ->
                if (args.lastChanceOffer && status == TimerState.FINISHED) {
                    binding.tvLastChanceTimer.text = "00:00"
                }
            }
        }
        // Dismissal switches the purchase analytics id to the info-view id "3SubMiniShopInfo",
        // whatever mode was active.
        dialog?.setOnDismissListener {
            Log.e("SUB", "DISMISS MINI SHOP")
            setupAnalyticPurchasedScreenId(true)
        }
    }

    /**
     * Shows the progress bar together with the overlay; unlockPurchaseFlow hides both again with
     * GONE.
     */
    internal fun lockPurchaseFlow() {
        binding.pbPurchase.visibility = View.VISIBLE
        binding.lockOverlay.visibility = View.VISIBLE
    }

    internal fun unlockPurchaseFlow() {
        binding.pbPurchase.visibility = View.GONE
        binding.lockOverlay.visibility = View.GONE
    }

    /**
     * Runs in lifecycleScope through safeLaunch and passes the product before the price.
     */
    internal fun startInfoViewFlow(price: String, product: Product) {
        lifecycleScope.safeLaunch { ThreeSubscriptionsMiniShopDialogStartInfoViewFlow(this@ThreeSubscriptionsMiniShopDialog, product, price)() }
    }

    /**
     * Runs directly in the caller's coroutine instead of starting a new one.
     */
    internal suspend fun setupInfoHowToTexts() = SetupInfoHowToTextsCoroutine(this)()

    /**
     * Shared by the back callback, the dialog's key listener and, through
     * ThreeSubscriptionsMiniShopBackClickListener, the close button. With the info view showing,
     * Back only hides it with an animation. Otherwise, a last-chance offer asks for confirmation
     * first, and any other offer moves on to the mini chapter shop.
     */
    fun goBack() {
        if (binding.infoView.isVisible) {
            animateInfoViewHide()
        } else {
            if (args.lastChanceOffer) {
                context?.let {
                    // The question is logged before the alert appears; with no context, neither
                    // happens.
                    viewModel.questionAnalytics.logQuestionShown("last_chance_3sub_offer", "This is a last chance offer", "Yes, skip it / No, go back", null, "option")
                    MaterialAlertDialogBuilder(it, R.style.Theme_App_Dialog_Subscription_Quit).apply {
                        setTitle(getString(R.string.coin_subscription_message))
                        setMessage(getString(R.string.three_sub_mini_shop_last_chance_close_alert))
                        // Only the positive answer leaves the offer; the negative one just logs,
                        // and the shop stays open.
                        setPositiveButton(getString(R.string.coins_subscription_quit_ok), ThreeSubscriptionsMiniShopSkipOfferListener(this@ThreeSubscriptionsMiniShopDialog))
                        setNegativeButton(getString(R.string.coins_subscription_quit_negative_button), ThreeSubscriptionsMiniShopGoBackListener(this@ThreeSubscriptionsMiniShopDialog))
                    }.show()
                }
            } else {
                // The move is a suspend call, so it runs in a coroutine through safeLaunch.
                lifecycleScope.safeLaunch { navigateToMiniChapterShop() }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI(view: View) {
        // Only sets the dialog window's status bar colour to black; the suppression covers this
        // deprecated setter.
        dialog?.window?.statusBarColor = Color.BLACK
    }

    // Screen id reported together with purchase analytics
    fun setupAnalyticPurchasedScreenId(isInfoViewScreen: Boolean) {
        // The first matching case wins. A true argument always gives "3SubMiniShopInfo"; false
        // gives "3SubMiniShopLastChance" for a last-chance offer and "3SubMiniShop" for any other.
        viewModel.purchasedAnalyticScreenId = when {
            isInfoViewScreen -> "3SubMiniShopInfo"
            args.lastChanceOffer -> "3SubMiniShopLastChance"
            else -> "3SubMiniShop"
        }
    }
}
