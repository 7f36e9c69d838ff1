/*
 * Shows a full-screen subscription offer dialog, opened through navigation with book, chapter,
 * place, source and follow-up screen arguments. onViewCreated copies those arguments into the view
 * model, starts the content fetch, and observes two streams. Pricing content fills the price line
 * and button label. Subscription state drives the progress overlay and, once the user is
 * subscribed, signals the host activity and dismisses the dialog. The back callback, the dialog
 * back key and the close image all end in goBack, which logs a manual close and then either
 * navigates to the requested next screen or pops the back stack.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.toBundle

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrChaptersMiniShopBinding
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.util.extensions.getFullPricePeriod
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_ base class this fragment extends, which lets viewModels() return an
 * injected view model.
 */
@AndroidEntryPoint
class NonPaidSubscriptionFragment : Hilt_NonPaidSubscriptionFragment() {

    /**
     * Assigned in onCreateView and not cleared in onDestroyView, so any access before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrChaptersMiniShopBinding
    private val viewModel: NonPaidSubscriptionViewModel by viewModels()
    private val args: NonPaidSubscriptionFragmentArgs by navArgs()
    /**
     * Resolved on first use, which in goBack can happen inside a coroutine after its delay; the
     * first NavController found is then cached.
     */
    private val controller by lazy { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme here; the dialog built in onCreateDialog carries its own
        // theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The fragment hosts its view in this newly built, themed Dialog, so the window changes in
        // onViewCreated apply to it.
        return Dialog(requireActivity(), R.style.Theme_NonPaidSubscription)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the dialog attaches the returned view itself.
        binding = FrChaptersMiniShopBinding.inflateNonPaidSubscription(inflater, container, false)
        return binding.rootView
    }
    override fun onDestroyView() {
        // The removed name must match the string added in onViewCreated, or the logger keeps a
        // stale entry.
        viewModel.configPref.saveLastViewedScreen()
        viewModel.navListLoggerManager.removeScreen("Non Paid User Subscription")
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background logs another display; onStop pairs
        // it with a close event that carries an empty bundle.
        val bundle = args.toBundle().trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(bundle, "sc_non_paid_subscription")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_non_paid_subscription",
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navListLoggerManager.addScreen("Non Paid User Subscription")
        // Lets the window draw behind a translucent status bar, which the transparent status bar
        // colour below relies on.
        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        )

        hideSystemUi(binding.rootView)

        // Window has no isCancelable, so that assignment sets the fragment's property;
        // MATCH_PARENT on both axes makes the white dialog fill the screen.
        dialog?.window?.run {
            isCancelable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        setStatusBarColor(Color.TRANSPARENT)

        viewModel.subscriptionState.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    // Null data counts as not subscribed.
                    val isBuy = it.data?.subscribed ?: false
                    if (isBuy) {
                        // The activity's fragment manager receives the unlock result first; after
                        // 100 ms the forced close is logged and the dialog is dismissed without
                        // throwing if state was already saved.
                        lifecycleScope.launch {
                            activity?.let { context ->
                                context.supportFragmentManager.setFragmentResult(
                                    "request_chapter_unlock_after_purchase",
                                    bundleOf(),
                                )
                            }
                            delay(100)
                            viewModel.mpPurchaseAnalytics.logOfferClosed(
                                "sc_non_paid_subscription",
                                MPPurchaseSessionScreenState.FORCE_CLOSED,
                            )
                            this@NonPaidSubscriptionFragment.dismissAllowingStateLoss()
                        }
                    }

                    // Success and Error both hide the progress bar and the blocking area that the
                    // buy click shows; Loading only shows the progress bar.
                    binding.pbPurchase.isVisible = false
                    binding.emptyArea.isVisible = false
                }
                Status.Error -> {
                    binding.pbPurchase.isVisible = false
                    binding.emptyArea.isVisible = false
                }

                Status.Loading -> {
                    binding.pbPurchase.isVisible = true
                }
            }
        }
        // Only a success handler is given; the button becomes visible even when the pricing info
        // or the context is null, and the texts then keep their layout defaults.
        viewModel.contentState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(
                onSuccess = { content ->
                    binding.btLearnMoreSubscription.isVisible = true
                    val productPricingInfo = content?.productPricingInfoViewData
                    val context = this.context?.applicationContext

                    if (productPricingInfo != null && context != null) {
                        val price: String
                        val buttonText: String
                        // If a secondary plan exists, the chapter offer string takes periodValue
                        // plus the price and period joined by a slash, for example "4.99" and
                        // "month" become "4.99/month". Otherwise the per-period string takes price
                        // and period as separate arguments.
                        if (productPricingInfo.secondaryPlanInfo != null) {
                            val chapterCount = productPricingInfo.secondaryPlanInfo?.periodValue
                            val timePeriod: String = productPricingInfo.getFullPricePeriod(context)
                            price =
                                getString(
                                    R.string.nonpaid_price_chapters_offer,
                                    chapterCount,
                                    productPricingInfo.basePlanInfo.priceFormatted + "/" + timePeriod,
                                )

                            buttonText =
                                getString(R.string.nonpaid_button_try)
                            binding.tvChapterPrice.text = price
                            (binding.btLearnMoreSubscription as TextView).text = buttonText
                        } else {
                            val timePeriod: String = productPricingInfo.getFullPricePeriod(context)
                            price = getString(
                                R.string.nonpaid_price_per_period,
                                productPricingInfo.basePlanInfo.priceFormatted,
                                timePeriod,
                            )
                            buttonText = getString(R.string.nonpaid_button_subscribe)
                            binding.tvChapterPrice.text = price
                            (binding.btLearnMoreSubscription as TextView).text = buttonText
                        }
                    }
                },
            ),
        )

        binding.imageView17.setOnClickListener { goBack() }

        // Debounced so repeated taps don't start several purchases; the progress overlay stays
        // until subscriptionState reports Success or Error.
        binding.btLearnMoreSubscription.setDebouncingOnClickListener {
            activity?.let { context ->
                binding.pbPurchase.isVisible = true
                binding.emptyArea.isVisible = true
                // Fake purchases run purchaseItemDelayed on viewModel.scope without a dispatcher
                // argument; real ones run purchaseItem with the activity on ioDispatcher.
                if (viewModel.configPref.isFakePurchase()) {
                    viewModel.scope.safeLaunch { viewModel.purchaseItemDelayed() }
                } else {
                    viewModel.scope.safeLaunch(viewModel.ioDispatcher) {
                        viewModel.purchaseItem(activity = context)
                    }
                }
            }
        }
        // Acts only on ACTION_UP and returns true, so the dialog's own back handling is skipped;
        // ACTION_DOWN and other keys return false and pass through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                goBack()
                true
            } else {
                false
            }
        }
        (binding.tvSubHeader as TextView).paint.isUnderlineText = true
        (binding.tvSnackBarText as TextView).paint.isUnderlineText = true
        (binding.tvViewAll as TextView).paint.isUnderlineText = true
        // Each underlined text opens its own document page through openLink.
        binding.tvSubHeader.setOnClickListener {
            openLink("https://app.example/documents/SubscriptionTerms.html")
        }

        binding.tvSnackBarText.setOnClickListener {
            openLink("https://app.example/documents/PrivacyPolicy.html")
        }

        binding.tvViewAll.setOnClickListener {
            openLink("https://app.example/documents/TermsOfUse.html")
        }

        // The arguments must reach the view model before fetchContent starts, because the fetch
        // runs right after these assignments.
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = args.place
        viewModel.source = args.source
        // Launched again on every view creation, so a recreated view triggers a fresh fetch.
        viewModel.viewModelScope.safeLaunch(viewModel.ioDispatcher) {
            viewModel.fetchContent()
        }
    }

    /**
     * Logs a manual close before leaving, whichever way it leaves.
     */
    internal fun goBack() {
        viewModel.mpPurchaseAnalytics.logOfferClosed(
            "sc_non_paid_subscription",
            MPPurchaseSessionScreenState.MANUAL_CLOSED,
        )

        // -1 means no follow-up screen was requested
        if (args.toNextScreenId != -1) {
            // Waits 50 ms, then builds the next bundle from this screen's own args.
            // toNextScreenArgs overwrites matching keys, and source is always forced to 21.
            lifecycleScope.safeLaunch {
                delay(50)
                val toNextScreenBundle = args.toBundle()
                if (args.toNextScreenArgs != null) {
                    toNextScreenBundle.putAll(args.toNextScreenArgs)
                }
                toNextScreenBundle.putInt("source", 21)
                // Pops up to and including nav_graph_host_fragment, so that destination is removed
                // from the back stack before the next screen opens.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.nav_graph_host_fragment, true)
                    .build()
                controller.navigate(
                    args.toNextScreenId,
                    toNextScreenBundle,
                    navOptions,
                )
            }
        } else {
            // No follow-up screen was requested, so the screen simply returns to the previous back
            // stack entry.
            controller.popBackStack()
        }
    }
}
