/*
 * Shows a full-screen dialog offering three weekly subscription plans, lets the user pick one and
 * starts its purchase through the view model, then closes itself once a purchase or the separate
 * subscription flow finishes. The fragment only renders and forwards: the view model supplies
 * product data through contentState, purchase outcomes through subscriptionState, navigation
 * targets through navigationState and close requests through closeState. The chosen plan id in
 * currentlySelectedCoinPack is shared by the card taps, the main buy button and the
 * fragment-result listeners that resume a purchase when the subscription screen returns.
 * triggeredFromBanner records whether that screen was opened from the banner, which decides
 * whether a returning result buys the chosen plan or closes the dialog. Analytics come in pairs
 * across the lifecycle: displayed in onStart and closed in onStop, screen added in onViewCreated
 * and removed in onDestroyView.
 */
package gm.passion.app.ui.purchases.mini_subscriptions

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrProfileV2Binding
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.ui.purchases.MiniShop2DialogOnShowListener
import gm.passion.app.ui.purchases.mini_subscriptions.views.ProductSubCardV2View
import gm.passion.app.util.DebouncingOnClickListener
import gm.passion.app.util.extensions.getPriceAmount
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle

import java.io.Serializable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

@AndroidEntryPoint
class MiniSubscriptionShopV2Dialog : Hilt_MiniSubscriptionShopV2Dialog() {
    internal val viewModel by viewModels<MiniSubscriptionShopV2ViewModel>()
    private val args by navArgs<MiniSubscriptionShopV2DialogArgs>()
    /**
     * Set only by the banner tap and reset to false by both fragment-result listeners after they
     * act, so each banner visit affects exactly one returning result.
     */
    private var triggeredFromBanner: Boolean = false
    /**
     * Starts on the first plan so that card shows as selected and the main button can buy it
     * before any card is tapped; card taps overwrite it.
     */
    private var currentlySelectedCoinPack: String? = "week.sub.9"
    private val controller by lazy { findNavController() }
    private lateinit var binding: FrProfileV2Binding
    /**
     * Holds the three plan cards in display order; index i shows productsIds[i]. It is cleared and
     * refilled on every successful content emission so the cards are never added twice.
     */
    private val coinPacksViews: MutableList<ProductSubCardV2View> = arrayListOf()

    /**
     * The callback is tied to this fragment's lifecycle, so back presses are handled only while it
     * is started and the callback is removed when it is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The offer is logged as DISMISSED before dismissing, so the close reason is
                    // recorded even though the dialog then goes away.
                    viewModel.logOfferClosed(MPPurchaseSessionScreenState.DISMISSED)
                    this@MiniSubscriptionShopV2Dialog.dismissAllowingStateLoss()
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FrProfileV2Binding.inflateMiniSubscriptionShop(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.logOfferClosed(MPPurchaseSessionScreenState.DISMISSED)
        // The name must match the string passed to addScreen in onViewCreated, or the screen entry
        // is never removed.
        viewModel.navListLoggerManager.removeScreen("Subscription Benefits Shop")
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The book and chapter arguments are stored under whichever bundle type their classes
        // implement at runtime, checking Parcelable first; if a class implements neither, its key
        // is left out of the bundle.
        val bundle = Bundle().apply {
            putString("offer_id", args.offerId)
            putString("id", args.id)
            if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                putParcelable("book", args.book as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
                putSerializable("book", args.book as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Chapter::class.java)) {
                putParcelable("chapter", args.chapter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
                putSerializable("chapter", args.chapter as Serializable?)
            }
        }
        viewModel.screensAnalytics.logScreenDisplayed(bundle.trimNavArgsBundle(), "sc_mini_subscription_shop")
    }

    override fun onStop() {
        super.onStop()
        // Pairs with logScreenDisplayed in onStart, so each start and stop of the dialog gives one
        // displayed and one closed event under the same screen name.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_mini_subscription_shop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Subscription Benefits Shop")
        dialog?.setOnShowListener {
            // The show listener is set before the window is adjusted so it runs when the dialog
            // first appears on screen.
            MiniShop2DialogOnShowListener(view, 13).onShow(it)
        }
        dialog?.window?.run {
            // isCancelable is not a Window property, so it resolves to the enclosing
            // DialogFragment, letting back and outside taps cancel the dialog.
            isCancelable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        with(binding) {
            vpSubscriptionBanner.setOnClickListener {
                // Each navigation is guarded by the current destination id so that late or
                // repeated clicks after leaving this dialog do nothing instead of navigating from
                // another screen.
                if (controller.currentDestination?.id == R.id.miniSubscriptionShopV2Dialog) {
                    viewModel.goToBillingScreen()
                }
            }

            btMessages.setDebouncingOnClickListener {
                viewModel.goBack()
            }

            btGetMoreCoins.setDebouncingOnClickListener {
                // Launched in viewModelScope rather than the view's scope, so the purchase keeps
                // running if the dialog view is destroyed mid-flow.
                viewModel.viewModelScope.launch {
                    viewModel.purchaseItem(id = currentlySelectedCoinPack ?: "week.sub.9", activity = activity, skipSubscriptionInvoke = false)
                }
            }

            viewModel.navigationState.observe(viewLifecycleOwner) { state ->
                if (controller.currentDestination?.id == R.id.miniSubscriptionShopV2Dialog) {
                    // The state pair carries the destination id first and its arguments second;
                    // the guard above skips emissions that arrive after this dialog is no longer
                    // on top.
                    controller.navigate(state!!.first, state.second)
                }
            }

            // Only Success emissions touch the cards; other statuses leave them exactly as they
            // were.
            viewModel.contentState.asLiveData().observe(viewLifecycleOwner) {
                if (it.status == Status.Success) {
                    it.data?.run {
                        coinPacksViews.run {
                            clear()
                            add(cvNoInternetBottomBanner as ProductSubCardV2View)
                            add(cvContinueListening as ProductSubCardV2View)
                            add(cvContinueReading as ProductSubCardV2View)
                        }
                        // Cards beyond the last product id, and cards whose id matches none of the
                        // three known plans, keep their previous content and visibility.
                        coinPacksViews.forEachIndexed { index, productView ->
                            if (index <= productsIds.lastIndex) {
                                when (productsIds[index]) {
                                    "week.sub.9" -> {
                                        val product = productsMap["week.sub.9"]
                                        val priceAmount = product
                                            ?.product?.product
                                            ?.getPriceAmount() ?: 5.99
                                        // Weekly price shown per day, e.g. with no product price
                                        // the 5.99 fallback gives 5.99 / 7 = 0.8557, printed as
                                        // 0.86 followed by the currency code.
                                        var pricePerDay = priceAmount / 7.0
                                        // Prices just under one are shown as 0.99
                                        if (pricePerDay > 0.99 && pricePerDay < 1.0) {
                                            // For example 6.99 / 7 = 0.99857 would round to 1.00
                                            // with two decimals, so it is clamped to 0.99 before
                                            // formatting.
                                            pricePerDay = 0.99
                                        }
                                        val currency = product?.product?.product?.price?.currencyCode
                                        // String.format uses the device's default locale, so the
                                        // decimal separator may be a comma.
                                        val priceText = String.format("%.2f", pricePerDay) + currency
                                        productView.run {
                                            setNumberOfChapters("21")
                                            // Selection is restored from currentlySelectedCoinPack
                                            // on each refresh, so a rebuilt card keeps the user's
                                            // choice.
                                            setSelectedPack(currentlySelectedCoinPack == "week.sub.9")
                                            setDiscount("MOST POPULAR")
                                            setPrice(product?.getPriceWithSymbol())
                                            setChapterBonus("+3 Chapters")
                                            setDuration("$priceText/Day")
                                            // A card tap both selects the plan and immediately
                                            // starts buying it; the other cards are deselected
                                            // first so only one shows as selected.
                                            setViewCallback(object : DebouncingOnClickListener() {
                                                override fun doClick(v: View?) {
                                                    btnFacebookLogin.visibility = View.VISIBLE
                                                    btLearnMoreSubscription.visibility = View.VISIBLE
                                                    currentlySelectedCoinPack = "week.sub.9"
                                                    coinPacksViews.forEach { card ->
                                                        card.setSelectedPack(false)
                                                    }
                                                    productView.setSelectedPack(true)
                                                    viewModel.viewModelScope.launch {
                                                        viewModel.purchaseItem("week.sub.9", activity, skipSubscriptionInvoke = false)
                                                    }
                                                }
                                            },)
                                            visibility = View.VISIBLE
                                        }
                                    }
                                    "week.sub" -> {
                                        // Unlike the other two plans, this one shows the full
                                        // weekly price rather than a per-day price.
                                        val product = productsMap["week.sub"]
                                        val priceAmount = product
                                            ?.product?.product
                                            ?.getPriceAmount()
                                        val formattedPrice = String.format("%.2f", priceAmount)
                                        val currency = product?.product?.product?.price?.currencyCode
                                        val priceText = "$formattedPrice$currency"
                                        productView.run {
                                            setSelectedPack(currentlySelectedCoinPack == "week.sub")
                                            setNumberOfChapters("9")
                                            setDiscount("")
                                            setPrice("${product?.product?.product?.price?.formatted}")
                                            setChapterBonus(" ")
                                            setDuration("$priceText/Week")
                                            setViewCallback(object : DebouncingOnClickListener() {
                                                override fun doClick(v: View?) {
                                                    btnFacebookLogin.visibility = View.VISIBLE
                                                    btLearnMoreSubscription.visibility = View.VISIBLE
                                                    currentlySelectedCoinPack = "week.sub"
                                                    coinPacksViews.forEach { card ->
                                                        card.setSelectedPack(false)
                                                    }
                                                    productView.setSelectedPack(true)
                                                    viewModel.viewModelScope.launch {
                                                        viewModel.purchaseItem("week.sub", activity, skipSubscriptionInvoke = false)
                                                    }
                                                }
                                            },)
                                            visibility = View.VISIBLE
                                        }
                                    }
                                    "week.sub.15" -> {
                                        val product = productsMap["week.sub.15"]
                                        val priceAmount = product
                                            ?.product?.product
                                            ?.getPriceAmount() ?: 9.99
                                        // Same per-day rule as the first plan: with the 9.99
                                        // fallback, 9.99 / 7 = 1.427, shown as 1.43 followed by
                                        // the currency code.
                                        var pricePerDay = priceAmount / 7
                                        // Prices just under one are shown as 0.99
                                        if (pricePerDay > 0.99 && pricePerDay < 1.0) {
                                            pricePerDay = 0.99
                                        }
                                        val currency = product?.product?.product?.price?.currencyCode
                                        val priceText = String.format("%.2f", pricePerDay) + currency
                                        productView.run {
                                            // This plan repeats the first card's setup with its
                                            // own chapter count, badge and bonus text.
                                            setNumberOfChapters("36")
                                            setSelectedPack(currentlySelectedCoinPack == "week.sub.15")
                                            setDiscount("+25%")
                                            setPrice(product?.getPriceWithSymbol())
                                            setChapterBonus("+6 Chapters")
                                            setDuration("$priceText/Day")
                                            setViewCallback(object : DebouncingOnClickListener() {
                                                override fun doClick(v: View?) {
                                                    btnFacebookLogin.visibility = View.VISIBLE
                                                    btLearnMoreSubscription.visibility = View.VISIBLE
                                                    currentlySelectedCoinPack = "week.sub.15"
                                                    coinPacksViews.forEach { card ->
                                                        card.setSelectedPack(false)
                                                    }
                                                    productView.setSelectedPack(true)
                                                    viewModel.viewModelScope.launch {
                                                        viewModel.purchaseItem("week.sub.15", activity, skipSubscriptionInvoke = false)
                                                    }
                                                }
                                            },)
                                            visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            viewModel.subscriptionState.observe(viewLifecycleOwner) {
                // A non-blank error message wins over every other field: both action views are
                // hidden and the message is shown as a toast.
                if (it.data?.errorMessage.isNullOrBlank().not()) {
                    btnFacebookLogin.visibility = View.GONE
                    btLearnMoreSubscription.visibility = View.GONE
                    context?.toast(it.data?.errorMessage.orEmpty())
                } else if (it.data?.subscribed == true && it.data?.unlockAfterPurchase == true) {
                    // Runs in the fragment's lifecycleScope, so the delayed close is cancelled if
                    // the fragment is destroyed during the 300 ms wait.
                    lifecycleScope.launch {
                        delay(300)
                        // Logged as FORCE_CLOSED rather than DISMISSED to mark that the dialog
                        // closed because the purchase succeeded, not because the user left.
                        viewModel.logOfferClosed(state = MPPurchaseSessionScreenState.FORCE_CLOSED)
                        this@MiniSubscriptionShopV2Dialog.dismissAllowingStateLoss()
                        Bundle().run {
                            // An empty result under this key is sent on the activity's fragment
                            // manager, so a listener outside this dialog can unlock the chapter
                            // after it closes.
                            activity?.supportFragmentManager?.setFragmentResult("request_chapter_unlock_after_purchase", this)
                        }
                    }
                } else {
                    // Any state with no error and no completed unlock also hides the two action
                    // views, including a subscribed state without unlockAfterPurchase.
                    btnFacebookLogin.visibility = View.GONE
                    btLearnMoreSubscription.visibility = View.GONE
                }
            }

            // Each change of the subscription-active flow fetches the banner again, so its
            // visibility follows the subscription status while the view exists.
            viewModel.subscriptionUseCase.isSubscriptionActive
                .asLiveData()
                .observe(viewLifecycleOwner) {
                    viewModel.fetchSubscriptionBanner()
                }

            // The navigation arguments are copied onto the view model before fetchData is called
            // below.
            viewModel.book = args.book
            viewModel.chapter = args.chapter

            viewModel.place = "modal"

            with(viewModel) {
                fetchData(offerId = args.offerId, id = args.id, chapter = args.chapter)
            }

            viewModel.fetchSubscriptionBanner()

            // Registered on the activity's fragment manager with the view lifecycle, so the
            // listener is removed when this view is destroyed; a newer listener for the same key
            // replaces it.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "action_coins_subscription_closed",
                viewLifecycleOwner,
            ) { _, _ ->
                lifecycleScope.launch {
                    // When the subscription screen was not opened from the banner, returning from
                    // it resumes buying the chosen plan, with skipSubscriptionInvoke set so the
                    // subscription step is not started again.
                    if (!triggeredFromBanner) {
                        currentlySelectedCoinPack?.let { packId ->
                            viewModel.purchaseItem(id = packId, activity = activity, skipSubscriptionInvoke = true)
                        }
                    }
                    triggeredFromBanner = false
                }
            }

            activity?.supportFragmentManager?.setFragmentResultListener(
                "action_coins_subscribed",
                viewLifecycleOwner,
            ) { _, _ ->
                lifecycleScope.launch {
                    // On a subscribed result, a non-banner visit resumes the chosen plan's
                    // purchase, while a banner visit closes the dialog and requests the chapter
                    // unlock, the same way a successful purchase does.
                    if (!triggeredFromBanner) {
                        currentlySelectedCoinPack?.let { packId ->
                            viewModel.purchaseItem(id = packId, activity = activity, skipSubscriptionInvoke = true)
                        }
                        triggeredFromBanner = false
                    } else {
                        // The same 300 ms delay as the purchase-success path is used before
                        // closing.
                        delay(300)
                        viewModel.logOfferClosed(state = MPPurchaseSessionScreenState.FORCE_CLOSED)
                        this@MiniSubscriptionShopV2Dialog.dismissAllowingStateLoss()
                        Bundle().run {
                            activity?.supportFragmentManager?.setFragmentResult("request_chapter_unlock_after_purchase", this)
                        }
                        triggeredFromBanner = false
                    }
                }
            }

            viewModel.closeState.observe(
                viewLifecycleOwner,
            ) {
                // Any emission closes the dialog; the emitted value is not checked.
                this@MiniSubscriptionShopV2Dialog.dismissAllowingStateLoss()
            }

            dialog?.setOnDismissListener {
                // Whatever dismisses the dialog window also dismisses the fragment, allowing state
                // loss so it works after onSaveInstanceState.
                this@MiniSubscriptionShopV2Dialog.dismissAllowingStateLoss()
            }

            binding.btBecomeWriter.setOnClickListener {
                controller.navigate(R.id.writerUpgradeDialogFragment)
            }

            binding.vgSubscriptionBanner.setDebouncingOnClickListener {
                // Set before navigating so the fragment-result listeners can tell on return that
                // the subscription screen came from the banner.
                triggeredFromBanner = true
                viewModel.navigateToSubscription()
            }

            viewModel.showBannerSubscription
                .asLiveData()
                .observe(viewLifecycleOwner) {
                    // The banner is removed from layout with GONE rather than hidden, so the space
                    // it used is freed.
                    if (it) {
                        binding.vgSubscriptionBanner.visibility = View.VISIBLE
                    } else {
                        binding.vgSubscriptionBanner.visibility = View.GONE
                    }
                }

            with(tlSubscriptionBanner) {
                setOnClickListener {
                    if (controller.currentDestination?.id == R.id.miniSubscriptionShopV2Dialog) {
                        viewModel.goBack()
                    }
                }
            }

            // The two click spans are matched by their text, so both strings must appear inside
            // new_mini_subscription_message for the links to take effect.
            val clickablePart = getString(R.string.clicking_this_button_you_read_and_agree_to)

            val spanned =
                Spanner(
                    getString(R.string.new_mini_subscription_message),
                ).span(
                    clickablePart,
                    Spans.click {
                        openLink("https://legal.example/documents/privacy-policy.html")
                    },
                ).span(
                    getString(R.string.please_read_our_terms),
                    Spans.click {
                        openLink("https://legal.example/documents/terms-of-use.html")
                    },
                )
            (binding.toolbar as TextView).run {
                // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod,
                // so this must be set for the document links to open.
                movementMethod = LinkMovementMethod()
                setLinkTextColor(ContextCompat.getColor(context, R.color.link_color))
                text = spanned
            }
        }
    }
}
