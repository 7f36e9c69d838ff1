package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener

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
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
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
    lateinit var binding: FrDialogThreeSubscriptionsMiniShopBinding
    val viewModel: ThreeSubscriptionMiniShopViewModel by viewModels()
    internal var oldStatusBarColor: Int? = null
    val args by navArgs<ThreeSubscriptionsMiniShopDialogArgs>()
    /**
     * Fallback product id until the content state or the banner supplies one; the View all and
     * banner clicks send whatever this holds at click time.
     */
    internal var currentlySelectedCoinPack: String = "week.sub.9"
    internal var triggeredFromBanner = false
    internal val controller by lazy { ThreeSubscriptionsMiniShopDialogController(
        viewModel.subscriptionListController.priceAdapter,
        this::onCoinPackSelected,
        this::onSubClicked,
    ) }
    internal val coinPacksViews: MutableList<ProductSubCardV3View> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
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
        viewModel.logOfferClosed(MPPurchaseSessionScreenState.DISMISSED)
        // The name must match the one added in onViewCreated.
        viewModel.navListLoggerManager.removeScreen("3SubMiniShop")

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(trimNavArgsBundle(args.toBundle()), "sc_three_sub_mini_shop")
        // If the timer already finished, the text is forced to "00:00" every time the screen
        // starts again.
        if (args.lastChanceOffer && viewModel.threeSubTimerUseCase.threeSubsTimerService.status.value == TimerState.FINISHED) {
            binding.tvLastChanceTimer.text = "00:00"
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_three_sub_mini_shop" )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("3SubMiniShop")
        if (args.lastChanceOffer) {
            viewModel.saveLastChanceShow()
            binding.tvTitle.text = getString(R.string.three_sub_mini_shop_last_chance_title)
            binding.tvLastChanceTimer.visible()
            // With lastChanceOffer true, passing false yields "3SubMiniShopLastChance".
            setupAnalyticPurchasedScreenId(false)
        }
        dialog?.window?.let {
            // These settings apply only when a dialog window exists.
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs on show, when the dialog window is attached.
        dialog?.setOnShowListener { hideSystemUI(view) }
        // Back is also caught on the dialog window itself. Only ACTION_DOWN is handled, so one
        // press calls goBack once, and returning true consumes the event.
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
                goBack()
                true
            } else false
        }

        with(binding) {
            tvViewAll.setOnClickListener { viewModel.onViewAllSubscriptionClicked(currentlySelectedCoinPack) }
            emptyArea.setDebouncingOnClickListener { goBack() }
            ivClose.setOnClickListener { goBack() }
            infoView.setCloseButtonListener { animateInfoViewHide() }
            vgSubscriptionBanner.setDebouncingOnClickListener { viewModel.onSubClicked(currentlySelectedCoinPack) }
            infoView.setEmptyAreaClickListener { animateInfoViewHide() }
            infoView.setContinueClickListener {
                // Continue buys the banner subscription, not currentlySelectedCoinPack. It does
                // nothing while the banner value is null.
                viewModel.showBannerSubscription.value?.let { it1 ->
                    viewModel.onSubClicked(it1.id)
                }
            }
        }

        viewModel.navigationState.observe(viewLifecycleOwner) { handleNavigation(it) }
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner) { handleCoinsListState(it) }
        viewModel.subscriptionState.observe(viewLifecycleOwner) { handleSubscriptionState(it) }
        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData().observe(viewLifecycleOwner) { setActiveSubscriptionState(it) }
        viewModel.fetchReduceTimerTime()
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = "modal"
        viewModel.fetchData(args.offerId, args.id, args.chapter)
        viewModel.fetchSubscriptionBanner()

        // Listens on the activity's fragment manager and is removed with this view. A missing
        // IS_PAY reads as false, which keeps the dialog open.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscription_closed",
            viewLifecycleOwner,
        ) { _: String, bundle: Bundle ->
            val pay = bundle.getBoolean(CoinSubscriptionDeeplinkActivity.IS_PAY)
            if (pay) {
                goBack()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscribed",
            viewLifecycleOwner
        ) { _: String, _: Bundle -> viewModel.updateData(args.chapter) }
        // Collected in the fragment's lifecycleScope, so collection outlives the view.
        lifecycleScope.launch {
            viewModel.threeSubTimerUseCase.threeSubsTimerService.status.collect { status ->
                if (args.lastChanceOffer && status == TimerState.FINISHED) {
                    binding.tvLastChanceTimer.text = "00:00"
                }
            }
        }
        // Hides the content only; the dialog itself stays attached.
        viewModel.closeState.observe(viewLifecycleOwner) { binding.root.gone() }
        dialog?.setOnDismissListener {
            Log.e("SUB", "DISMISS MINI SHOP")
            setupAnalyticPurchasedScreenId(true)
        }

        viewModel.showBannerSubscription.asLiveData().observe(viewLifecycleOwner) { showOfferOnBanner(it) }
        // Each emission restarts the countdown from args.lastChanceSecond with the new config.
        viewModel.reduceTimerTimeConfig.asLiveData().observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                binding.tvLastChanceTimer.startTimer(args.lastChanceSecond, it) {

                }
            }
        }
        binding.tvSubscriptionTerms.paint.isUnderlineText = true
        binding.tvPrivacyPolicy.paint.isUnderlineText = true
        binding.tvTos.paint.isUnderlineText = true

        binding.tvSubscriptionTerms.setOnClickListener {
            gotoTermsFragment()
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            gotoPrivacyFragment()
        }

        binding.tvTos.setOnClickListener {
            gotoTosFragment()
        }

        binding.infoView.setSubscriptionTermsClickListener {
            gotoTermsFragment()
        }

        binding.infoView.setPrivacyPolicyListener {
            gotoPrivacyFragment()
        }

        binding.infoView.setTosListener {
            gotoTosFragment()
        }
    }

    private fun gotoTermsFragment() {
        findNavController().navigateSafe(
            ThreeSubscriptionsMiniShopDialogDirections.actionThreeSubscriptionsMiniShopDialogToTermsFragment(),
        )
    }

    private fun gotoPrivacyFragment() {
        findNavController().navigateSafe(
            ThreeSubscriptionsMiniShopDialogDirections.actionThreeSubscriptionsMiniShopDialogToPrivacyPolicyFragment(),
        )
    }

    private fun gotoTosFragment() {
        findNavController().navigateSafe(
            ThreeSubscriptionsMiniShopDialogDirections.actionThreeSubscriptionsMiniShopDialogToTosFragment(),
        )
    }

    /**
     * A null banner leaves the current selection untouched.
     */
    private fun showOfferOnBanner(subscription: SubscriptionModel?) {
        subscription?.let {
            currentlySelectedCoinPack = it.id
        }
    }

    /**
     * Loading uses invisible for the banner and View all so their layout space is kept, but
     * emptyArea is gone. Subscribed hides the whole root.
     */
    private fun handleSubscriptionState(state: SubscriptionListState) {
        with(binding) {
            when(state) {
                SubscriptionListState.Loading -> {
                    emptyArea.gone()
                    vgSubscriptionBanner.invisible()
                    tvViewAll.invisible()
                }
                SubscriptionListState.Subscribed -> {
                    root.gone()
                }
                is SubscriptionListState.Content -> {
                    vgSubscriptionBanner.visible()
                    emptyArea.visible()
                    tvViewAll.visible()
                }
            }
        }
    }

    private fun setActiveSubscriptionState(isActive: Boolean) {
        controller.setIsActiveSubscription(isActive)
    }

    private fun handleNavigation(event: NavigationEvent) {
        findNavController().navigateSafe(event)
    }


    private fun handleCoinsListState(state: ThreeSubsMiniShopState) {
        with(controller) {
            when(state) {
                is Content -> {
                    bindData(state.products, state.selectedProductId, state.expandedProductId)
                    // Stored after binding, so later View all and banner clicks use the id the
                    // list shows as selected.
                    currentlySelectedCoinPack = state.selectedProductId
                    viewModel.updateProductIds(state.products)
                }

                Loading -> {
                    // A single placeholder item with empty ids, so nothing is selected or
                    // expanded.
                    bindData(arrayOf(BuyCoinsAdapterItem.Loading), "", "")
                }

                Subscribed -> {
                    bindData(arrayOf(), "", "")
                }

                is MPPurchasesState.OpenPayments -> {
                    // Last chance offers always open the coin subscription sheet, whatever
                    // isShowPartOfCard says.
                    if (state.isShowPartOfCard || args.lastChanceOffer) {
                        Navigation.findNavController(requireView()).navigateSafe(OpenCoinSubscriptionBottomSheetArgs(productId = state.productId).toNavRequest())
                    } else {
                        Navigation.findNavController(requireView()).navigateSafe(PaymentsConfigBottomSheetDirections.actionGlobalPaymentsConfigBottomSheet(state.selectedProduct.sku))
                    }
                    viewModel.onSubClicked(state.productId)
                }

                Closed -> {
                    // Pops the activity's fragment back stack, not the navigation controller's.
                    activity?.supportFragmentManager?.popBackStack()
                }

                is MPPurchasesState.SubscriptionSuccessful -> {
                    goBack()
                }
                else -> {}
            }
        }
    }

    private fun onSubClicked(productId: String) {
        viewModel.onSubClicked(productId)
    }

    /**
     * Highlights every card whose id equals productId and clears the rest. With an empty list only
     * the view model is told.
     */
    private fun onCoinPackSelected(productId: String) {
        with(binding) {
            coinPacksViews.forEach {
                it.select(it.getProductId() == productId)
            }
        }
        viewModel.onProductSelected(productId)
    }

    internal fun lockPurchaseFlow() {
        binding.pbPurchase.visibility = View.VISIBLE
        binding.lockOverlay.visibility = View.VISIBLE
    }

    internal fun unlockPurchaseFlow() {
        binding.pbPurchase.visibility = View.GONE
        binding.lockOverlay.visibility = View.GONE
    }

    internal fun startInfoViewFlow(productId: String, product: Product) {
        lifecycleScope.safeLaunch(body = {
            currentlySelectedCoinPack = productId
            setupAnalyticPurchasedScreenId(true)
            binding.infoView.run {
                // Alpha is set to 0 before the view is made visible, so the 200 ms fade starts
                // from transparent instead of flashing at full opacity.
                alpha = 0F
                visible()
                animate().apply {
                    setInterpolator(DecelerateInterpolator())
                    alpha(1F)
                    duration = 200
                    start()
                }
            }
        })
    }

    /**
     * Back has a fixed priority. An open info view closes first; otherwise a last chance offer
     * asks for confirmation; otherwise the mini chapter shop opens.
     */
    fun goBack() {
        if (binding.infoView.isVisible) {
            animateInfoViewHide()
        } else {
            if (args.lastChanceOffer) {
                // With no context attached, nothing happens.
                context?.let {
                    viewModel.questionAnalytics.logQuestionShown("last_chance_3sub_offer", "This is a last chance offer", "Yes, skip it / No, go back", null, "option")
                    MaterialAlertDialogBuilder(it, R.style.Theme_App_Dialog_Subscription_Quit).apply {
                        setTitle(getString(R.string.coin_subscription_message))
                        setMessage(getString(R.string.three_sub_mini_shop_last_chance_close_alert))
                        setPositiveButton(getString(R.string.coins_subscription_quit_ok)) { _, _ ->
                            viewModel.questionAnalytics.logQuestionAnswered("btn_ok", "Yes")
                            // Only the positive answer dismisses. The negative one just logs, and
                            // the shop stays open.
                            dismiss()
                        }
                        setNegativeButton(getString(R.string.coins_subscription_quit_negative_button)) { _, _ ->
                            viewModel.logClosedQuestion()
                        }
                    }.show()
                }
            } else {
                navigateToMiniChapterShop()
            }
        }
    }

    private fun navigateToMiniChapterShop() {
        lifecycleScope.safeLaunch(body = {
            findNavController().navigateSafe(
                ThreeSubscriptionsMiniShopDialogDirections.actionThreeSubscriptionsMiniShopDialogToMiniChapterShopDialog(),
            )
        })
    }

    fun animateInfoViewHide() {
        lifecycleScope.safeLaunch(body = {
            val interpolator = AccelerateInterpolator()
            binding.infoView.run {
                animate().apply {
                    setInterpolator(interpolator)
                    alpha(0F)
                    duration = 200
                    // The view becomes gone only after the fade ends. Until then isVisible stays
                    // true, and a back press during the fade starts another hide.
                    withEndAction { gone() }
                    start()
                }
            }
        })
    }
    @Suppress("DEPRECATION")
    private fun hideSystemUI(view: View) {
        UiBuilder(view).setBlackStatusBar()
    }

    // Screen id reported together with purchase analytics
    fun setupAnalyticPurchasedScreenId(isInfoViewScreen: Boolean) {
        // The info view takes precedence over last chance. With isInfoViewScreen true and
        // lastChanceOffer true, the id is "3SubMiniShopInfo".
        viewModel.purchasedAnalyticScreenId = when {
            isInfoViewScreen -> "3SubMiniShopInfo"
            args.lastChanceOffer -> "3SubMiniShopLastChance"
            else -> "3SubMiniShop"
        }
    }
}
