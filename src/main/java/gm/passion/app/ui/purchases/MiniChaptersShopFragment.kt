/*
 * Presents a dialog-style shop of up to three chapter packs, filling its cards from the view
 * model's content state and starting a purchase when a card is tapped. onViewCreated wires every
 * observer. View-model flows and LiveData drive the cards, the price label, the subscription
 * banner, navigation and dismissal. Fragment results posted on the activity's fragment manager
 * resume or close the flow after the subscription screen reports back. A tap locks the UI,
 * remembers the pack in currentlySelectedCoinPack and launches viewModel.purchaseItem;
 * subscriptionState later unlocks the UI or closes the dialog and requests a chapter unlock.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle
import android.widget.TextView
import gm.passion.app.ui.purchases.views.ProductChaptersCardView

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrChaptersMiniShopBinding
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.util.DebouncingOnClickListener

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected dialog fragment whose single view model feeds all the observers below; binding is
 * lateinit and is assigned in onCreateView, so it exists before onViewCreated touches any view.
 */
@AndroidEntryPoint
class MiniChaptersShopFragment : Hilt_MiniChaptersShopFragment() {
    /**
     * Product id of the last pack tapped, null until a card is clicked; the subscription result
     * listeners read it to repeat that purchase with the third argument set to true.
     */
    private var currentlySelectedCoinPack: String? = null
    /**
     * Guards the top info popup so a second trigger cannot start overlapping slide animations; it
     * is set before the slide-in and cleared only in the slide-out end action.
     */
    private var isPopupAnimationRunning = false
    private lateinit var binding: FrChaptersMiniShopBinding
    internal val viewModel by viewModels<MiniChaptersShopViewModel>()
    private val args by navArgs<MiniShop2DialogArgs>()
    /**
     * Resolved lazily on first use, so findNavController runs only once the fragment is attached
     * to a navigation host.
     */
    private val controller: NavController by lazy { findNavController() }

    /**
     * Set when the subscription banner is tapped, so the subscription result listeners can tell a
     * banner-started flow from one started by a pack purchase; each of those listeners resets it
     * after handling.
     */
    private var triggeredFromBanner = false

    /**
     * The back callback is registered with this fragment as lifecycle owner, so it is active only
     * while the fragment is at least started and is dropped when it is destroyed; back presses go
     * to handleBackPressed instead of the default pop.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Register back press callback
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fr_chapters_mini_shop, container, false).also {
        // bind wraps the view that was just inflated, so binding and the returned root refer to
        // the same hierarchy.
        binding = FrChaptersMiniShopBinding.bind(it)
    }

    override fun onDestroyView() {
        // Logs the offer as dismissed before the view is torn down; the screen name removed here
        // must match the string added in onViewCreated exactly, or the entry is not removed.
        viewModel.logOfferClosed(MPPurchaseSessionScreenState.DISMISSED)
        viewModel.navListLoggerManager.removeScreen("MiniChapters Shop")
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop log display and close under the same screen key, so each time the
        // dialog becomes visible produces one display/close pair; nav args go through
        // trimNavArgsBundle before logging.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_mini_chapters_shop"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_mini_chapters_shop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.weakFragment = WeakReference(this) // Set the owner using a weak reference
        viewModel.navListLoggerManager.addScreen("MiniChapters Shop")

        // Runs the reward-info check and the SharedPreferences read and write off the main thread;
        // view changes are switched back to Main further down.
        lifecycleScope.safeLaunch(Dispatchers.IO) {
            if (viewModel.checkIsShowFacebookLoginRewardInfoSnackBar()) {
                val sharedPref = viewModel.mpLoginFlowSharedPref.sharedPref
                // Counts how often the popup has been shown: a missing key reads as 0 and is
                // stored as 1 after the edit below.
                val showCount = sharedPref.getInt("KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER", 0)

                sharedPref.edit {
                    putInt(
                        "KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER",
                        showCount + 1
                    )
                }

                // The message text and the analytics record are chosen together, so the logged
                // copy matches the variant shown: the last-chance string when the view model flags
                // last-chance eligibility, the standard string otherwise.
                val message = if (viewModel.isLastChanceEligibleForFacebookLoginReward) {
                    viewModel.mpInfoMessageAnalytics.logMessageShown(
                        "fb_login_payer_reward",
                        "Last chance! Get +3 chapters with any purchase",
                        "reward",
                        null,
                        "Close"
                    )
                    getString(R.string.paid_user_reward_info_snackbar_text_last_chance)
                } else {
                    viewModel.mpInfoMessageAnalytics.logMessageShown(
                        "fb_login_payer_reward",
                        "Make any purchase to receive 3 bonus chapters",
                        "reward",
                        null,
                        "Close"
                    )
                    getString(R.string.paid_user_reward_info_snackbar_text)
                }

                // Views may only be changed on the main thread, so the text update and the
                // animation start move to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                (binding.tvSnackBarText as TextView).text = message

                if (!isPopupAnimationRunning) {
                    val popup = binding.snackbarTopContainer

                    isPopupAnimationRunning = true

                    // Launched in the fragment's lifecycleScope, so the hold delay below is
                    // cancelled together with the fragment.
                    lifecycleScope.safeLaunch {
                        popup.animate()
                            .translationY(0f)
                            .setDuration(400)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .withStartAction {
                                // Visibility is switched on only when the slide-in actually
                                // starts, so the popup stays hidden until the animation begins.
                                popup.isVisible = true
                            }

                        // animate() returns at once, so this 3500 ms delay starts together with
                        // the 400 ms slide-in and the popup rests in place for about 3100 ms; it
                        // then slides 100 dp upward over 300 ms, hides, and clears the guard so a
                        // later trigger can show it again.
                        delay(3500)

                        // Slide the popup back up out of sight
                        popup.animate()
                            .translationY(-popup.dpToPx(100f).toFloat())
                            .setDuration(300)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .withEndAction {
                                popup.isVisible = false
                                isPopupAnimationRunning = false
                            }

                    }
                }
                }
            }
        }


        // Once the dialog is shown, its container (the direct parent of this layout) gets a new
        // BottomSheetBehavior with an empty callback; the casts require that parent to be a View
        // laid out in a CoordinatorLayout and throw otherwise.
        dialog?.setOnShowListener {
            view.parent.let { parent ->
                (parent as View).layoutParams =
                    (parent.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        behavior = BottomSheetBehavior<FrameLayout>().apply {
                            setBottomSheetCallback(object :
                                BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                            })
                        }
                    }
            }
        }

        // A transparent window background lets the layout's own shape show through, and the window
        // is stretched to full width while its height follows the content.
        dialog?.window?.let { window ->
            isCancelable = true
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // "View all" opens the coin shop with every pack.
        binding.tvViewAll.setOnClickListener {
            viewModel.goToBillingScreen()
        }

        // The flag is set before navigating, so that when the subscription screen reports back,
        // the result listeners know the flow began at the banner.
        binding.vgSubscriptionBanner.setDebouncingOnClickListener {
            triggeredFromBanner = true

            viewModel.navigateToSubscription()

        }

        // Tapping the area outside the sheet closes through the same view-model path that back
        // presses and dialog dismissal use.
        binding.emptyArea.setDebouncingOnClickListener {
            viewModel.goBack()
        }


        // navigationState delivers a pair of destination and arguments, which is passed straight
        // to NavController.navigate.
        viewModel.navigationState.observe(viewLifecycleOwner) { navData ->
            controller.navigate(navData.first, navData.second)
        }

        // Cards are filled only on Success; any other status leaves the cards as they were.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner) { viewState ->
            if (viewState.status == Status.Success) {
                viewState.data?.let { purchaseViewData ->

                    val productsMap = purchaseViewData.productsMap
                    val availableProductIds = purchaseViewData.productsIds

                    val productViews = listOf(
                        binding.product1 as ProductChaptersCardView,
                        binding.product2 as ProductChaptersCardView,
                        binding.product3 as ProductChaptersCardView
                    )

                    // Cards map to productsIds by position: with ids [600.coins, 3000.coins], the
                    // first two cards are filled and the third keeps whatever the layout set; ids
                    // past the third are ignored.
                    productViews.forEachIndexed { index, view ->
                        // Only views that have a matching product id get filled.
                        if (index < availableProductIds.size) {
                            val productId = availableProductIds[index]

                            // Each known id sets a fixed chapter count, bonus text and per-chapter
                            // figure and takes only the discount from productsMap, which is null
                            // when the id has no entry. It then installs a click handler that
                            // locks the UI, records the pack and starts its purchase.
                            when (productId) {
                                "300.coins" -> {
                                    val productDetails = productsMap["300.coins"]
                                    view.setNumberOfChapters("9")
                                    view.setChapterBonus("")
                                    view.setDiscount(productDetails?.discount)
                                    view.setPrice(resources.getString(R.string.momentarily_price, 0.33))

                                    view.setViewCallback(object : DebouncingOnClickListener() {
                                        override fun doClick(clickedView: View) {
                                            lockPurchaseFlow()
                                            currentlySelectedCoinPack = "300.coins"
                                            // The purchase runs in viewModelScope, so it keeps
                                            // going if this view is destroyed; activity is read at
                                            // click time and may be null.
                                            viewModel.viewModelScope.launch {
                                                viewModel.purchaseItem("300.coins", activity, false)
                                            }
                                        }
                                    })
                                    view.isVisible = true
                                }

                                "200.coins" -> {
                                    // offerId modal_coins_16 doubles the figure shown for this
                                    // pack, from 0.33 to 0.66; the 3000.coins and 600.coins
                                    // branches follow the same rule with 0.25 to 0.5 and 0.28 to
                                    // 0.56.
                                    val chapterPrice = if (args.offerId == "modal_coins_16") {
                                        0.66
                                    } else {
                                        0.33
                                    }
                                    val productDetails = productsMap["200.coins"]
                                    view.setNumberOfChapters("6")
                                    view.setChapterBonus("")
                                    view.setDiscount(productDetails?.discount)
                                    view.setPrice(resources.getString(R.string.momentarily_price, chapterPrice))

                                    view.setViewCallback(object : DebouncingOnClickListener() {
                                        override fun doClick(clickedView: View) {
                                            lockPurchaseFlow()
                                            currentlySelectedCoinPack = "200.coins"
                                            viewModel.viewModelScope.launch {
                                                viewModel.purchaseItem("200.coins", activity, false)
                                            }
                                        }
                                    })
                                    view.isVisible = true
                                }

                                "3000.coins" -> {
                                    val chapterPrice = if (args.offerId == "modal_coins_16") {
                                        0.5
                                    } else {
                                        0.25
                                    }
                                    val productDetails = productsMap["3000.coins"]
                                    view.setNumberOfChapters("118")
                                    view.setChapterBonus(resources.getString(R.string.chapters_bonus, 27))
                                    view.setDiscount(productDetails?.discount)
                                    view.setPrice(resources.getString(R.string.momentarily_price, chapterPrice))

                                    view.setViewCallback(object : DebouncingOnClickListener() {
                                        override fun doClick(clickedView: View) {
                                            lockPurchaseFlow()
                                            currentlySelectedCoinPack = "3000.coins"
                                            viewModel.viewModelScope.launch {
                                                viewModel.purchaseItem("3000.coins", activity, false)
                                            }
                                        }
                                    })
                                    view.isVisible = true
                                }

                                "2500.coins" -> {
                                    val productDetails = productsMap["2500.coins"]
                                    view.setNumberOfChapters("95")
                                    view.setChapterBonus(resources.getString(R.string.chapters_bonus, 19))
                                    view.setDiscount(productDetails?.discount)
                                    view.setPrice(resources.getString(R.string.momentarily_price, 0.21))

                                    view.setViewCallback(object : DebouncingOnClickListener() {
                                        override fun doClick(clickedView: View) {
                                            lockPurchaseFlow()
                                            currentlySelectedCoinPack = "2500.coins"
                                            viewModel.viewModelScope.launch {
                                                viewModel.purchaseItem("2500.coins", activity, false)
                                            }
                                        }
                                    })
                                    view.isVisible = true
                                }

                                "600.coins" -> {
                                    val chapterPrice = if (args.offerId == "modal_coins_16") {
                                        0.56
                                    } else {
                                        0.28
                                    }
                                    val productDetails = productsMap["600.coins"]
                                    view.setNumberOfChapters("21")
                                    view.setChapterBonus(resources.getString(R.string.chapters_bonus, 3))
                                    view.setDiscount(productDetails?.discount)
                                    view.setPrice(resources.getString(R.string.momentarily_price, chapterPrice))

                                    // Only the 600.coins card turns on the bonus overlay.
                                    view.setBonusOverlay(true)
                                    view.setViewCallback(object : DebouncingOnClickListener() {
                                        override fun doClick(clickedView: View) {
                                            lockPurchaseFlow()
                                            currentlySelectedCoinPack = "600.coins"
                                            viewModel.viewModelScope.launch {
                                                viewModel.purchaseItem("600.coins", activity, false)
                                            }
                                        }
                                    })

                                    view.isVisible = true
                                }

                                else -> {
                                    // Unknown product ids are left untouched.
                                }
                            }
                        }
                    }
                }
            }
        }

        // The price label changes only when the state is Success, its data is non-null and
        // chapterPrice is non-null; in every other case the previous text stays.
        viewModel.coinsState.asLiveData().observe(viewLifecycleOwner) { viewState ->
            if (viewState.status == Status.Success) {
                if (viewState.data != null) {
                    viewModel.chapterPrice?.let {
                        binding.tvChapterPrice.text = it.toString()
                    }
                }
            }
        }

        viewModel.showBannerSubscription.asLiveData().observe(viewLifecycleOwner) { show ->
            if(show) {
                binding.vgSubscriptionBanner.isVisible = true
            } else {
                binding.vgSubscriptionBanner.isVisible = false
            }
        }
        // Each emission of the subscription-active flag fetches the banner again, so
        // showBannerSubscription can reflect the new subscription status.
        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData()
            .observe(viewLifecycleOwner) { _ ->
                viewModel.fetchSubscriptionBanner()
        }

        // The route arguments and the place are stored on the view model first, so they are
        // already set when fetchData runs.
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place= "modal"


        val offerId = args.offerId
        val chapter = args.chapter
        val id = args.id


        viewModel.fetchData(chapter = chapter, offerId = offerId, id = id)

        viewModel.fetchSubscriptionBanner()


        // On action_coins_subscription_closed, a pack-started flow retries the remembered pack
        // with the third argument true, while a banner-started flow does nothing; both paths reset
        // the flag. The listener is tied to viewLifecycleOwner and removed with the view.
        activity?.supportFragmentManager?.setFragmentResultListener("action_coins_subscription_closed", viewLifecycleOwner) { _, _ ->
            lifecycleScope.launch {
                if(!triggeredFromBanner) {
                    currentlySelectedCoinPack?.let {
                        viewModel.purchaseItem(it, activity, true)
                    }
                }
                triggeredFromBanner = false
            }

        }

        // On action_coins_subscribed, a pack-started flow retries the remembered pack and does
        // nothing if no pack was tapped. A banner-started flow waits 300 ms, logs a forced close,
        // dismisses, and then posts the chapter-unlock request.
        activity?.supportFragmentManager?.setFragmentResultListener("action_coins_subscribed", viewLifecycleOwner) { _, _ ->

                lifecycleScope.launch {
                    if(!triggeredFromBanner) {
                        currentlySelectedCoinPack?.let {
                            viewModel.purchaseItem(it, activity,true)
                        }
                        triggeredFromBanner = false
                    } else {
                        delay(300)

                        viewModel.logOfferClosed(MPPurchaseSessionScreenState.FORCE_CLOSED)
                        dismissAllowingStateLoss()
                        activity?.supportFragmentManager?.setFragmentResult("request_chapter_unlock_after_purchase", bundleOf())
                        triggeredFromBanner = false
                    }
                }

        }

        // Error text unlocks the cards and is shown as a toast. A subscription that also asks for
        // an unlock keeps the lock on while it toasts, posts the unlock request after 300 ms and
        // dismisses 100 ms later. Every other state just unlocks.
        viewModel.subscriptionState.observe(viewLifecycleOwner) { viewState ->
            if(!viewState.data?.errorMessage.isNullOrBlank()) {
                unlockPurchaseFlow()
                context?.let { it.toast(viewState.data?.errorMessage ?: "") }
            } else {
                if(viewState.data?.subscribed == true
                    && viewState.data?.unlockAfterPurchase == true) {
                    lifecycleScope.launch {
                        context?.let { context ->
                            context.toast(R.string.subscription_activated)
                        }
                        delay(300)

                        activity?.supportFragmentManager?.setFragmentResult("request_chapter_unlock_after_purchase", bundleOf())
                        delay(100)

                        viewModel.logOfferClosed(MPPurchaseSessionScreenState.FORCE_CLOSED)
                        dismissAllowingStateLoss()

                    }
                } else {
                    unlockPurchaseFlow()
                }
            }
        }

        // Any emission of backState closes the dialog; dismissAllowingStateLoss does not throw if
        // the fragment state was already saved.
        viewModel.backState.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

        // Dismissing the dialog also goes through goBack, the same entry point used for back
        // presses and taps on the empty area.
        dialog?.setOnDismissListener {
            handleBackPressed()
        }

        // Waits 100 ms after action_coins_sub_finish before navigating up.
        activity?.supportFragmentManager?.setFragmentResultListener("action_coins_sub_finish", viewLifecycleOwner) { _, _ ->
            lifecycleScope.launch {
                delay(100)
                controller.navigateUp()
            }
        }


        // A true emission is forwarded as a fragment result on the activity's fragment manager;
        // false is ignored.
        viewModel.showSuccessClaimFacebookLoginBonusCoins.asLiveData().observe(viewLifecycleOwner) { show ->
            if (show) {
                activity?.supportFragmentManager?.setFragmentResult("key_facebook_flow_bonus_coins_received", bundleOf())
            }
        }
    }

    /**
     * Shared close path for back presses and dialog dismissal, delegated to the view model instead
     * of dismissing here.
     */
    private fun handleBackPressed() {
        viewModel.goBack()
    }

    /**
     * Shows the progress bar and lock overlay while a purchase is in flight; unlockPurchaseFlow
     * hides them again and is called from the subscriptionState observer.
     */
    private fun lockPurchaseFlow() {
        binding.pbPurchase.isVisible = true
        binding.lockOverlay.isVisible = true
    }
    private fun unlockPurchaseFlow() {
        binding.pbPurchase.isVisible = false
        binding.lockOverlay.isVisible = false
    }
}
