/*
 * Shows a subscription offer in a full-screen dialog, lets the user buy it, and closes itself. The
 * navigation arguments are copied into the view model before fetchContent runs, so the load can
 * use them. contentState fills in the price text and the action button. subscriptionState drives
 * the progress bar and closes the screen once a purchase reports the user as subscribed. The close
 * icon, the back-press callback and the dialog key listener all call goBack, and every close path
 * checks isClosing so popBackStack runs only once.
 */
package gm.passion.app.ui.subscription.sub1_1

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FrSubscription11Binding
import gm.passion.app.data.Status
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.util.extensions.getFullPricePeriod
import gm.passion.app.util.extensions.getIntroductoryPricePeriodWithNumber
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Subscription11Fragment : Hilt_Subscription11Fragment() {

    val viewModel by viewModels<Subscriptions11ViewModel>()
    lateinit var binding: FrSubscription11Binding
    val args: Subscription11FragmentArgs by navArgs()
    private val controller by lazy { findNavController() }
    /**
     * Set by goBack or by a successful subscription and never reset. Whichever runs first wins:
     * the other skips both the pop and goBack's close logging.
     */
    private var isClosing = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start. Registering it with this fragment as owner ties
        // it to the fragment's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme for the no-title style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    /**
     * Returns a plain Dialog themed with the app's full-screen style rather than the
     * DialogFragment default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.AppFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FrSubscription11Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSystemUi(binding.root)
        // A white background and MATCH_PARENT layout on both axes make the dialog window fill the
        // screen.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.ivClose.setOnClickListener { goBack() }

        // Loading shows the progress bar, and Error hides it. Success hides it too, and also
        // closes the screen when the data says the user is subscribed.
        viewModel.subscriptionState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.Success -> {
                    if (result.data != null && result.data.subscribed) {
                        lifecycleScope.launch {
                            context?.toast(R.string.title_congratulations)
                            lifecycleScope.launch {
                                val changedBookId = args.book?.bookId
                                // Only a screen opened from "reading_locked" with a book calls
                                // reduceTimerByHalf, and it does so before closing.
                                if (changedBookId != null && args.place == "reading_locked") {
                                    viewModel.reduceTimerByHalf(changedBookId)
                                }
                                // The pop waits 100 ms. If goBack has already set isClosing during
                                // that time, this pop is skipped so the back stack is not popped
                                // twice.
                                delay(100)
                                if (!isClosing) {
                                    isClosing = true
                                    controller.popBackStack()
                                }
                            }
                        }
                    }
                    // Runs for every Success, whether or not the user ended up subscribed.
                    binding.progressBar3.visibility = View.GONE

                }

                Status.Error -> {
                    binding.progressBar3.visibility = View.GONE
                }

                Status.Loading -> {
                    binding.progressBar3.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel.contentState.asLiveData().observe(viewLifecycleOwner,
            handleResourceData { data: Subscription11UiState ->
                (binding.btAction as MaterialButton).visibility = View.VISIBLE
                // The price text is set only when both the product and its pricing info are
                // present and a context is still attached. Otherwise the button is shown with its
                // text unchanged.
                val product = data.product
                if (product != null) {
                    val productPricingInfoViewData = data.productPricingInfoViewData
                    if (productPricingInfoViewData != null) {
                        context?.applicationContext?.let { ctx ->
                            val price = product.product.price
                            val fullPricePeriod =
                                productPricingInfoViewData.getFullPricePeriod(ctx)
                            // The free trial is checked before the intro offer, so a product that
                            // has both gets the trial wording and button text.
                            if (product.product.subscriptionOptions?.freeTrial != null) {
                                // The string resource contains HTML markup; flag 0 parses it in
                                // legacy mode.
                                binding.tvPrice.text =
                                    HtmlCompat.fromHtml(getString(R.string.cta_price_with_offer_with_trial,
                                        /* numberOfUnits = */productPricingInfoViewData.secondaryPlanInfo?.periodValue,
                                        /* price = */price,
                                        /* timePeriod = */fullPricePeriod), 0)
                                (binding.btAction as MaterialButton).text = getString(R.string.ts_trial_started_message)
                            } else if (product.product.subscriptionOptions?.introOffer != null) {

                                val introPrice =
                                    productPricingInfoViewData.getIntroductoryPricePeriodWithNumber(
                                        ctx
                                    )

                                // The intro offer text combines the secondary plan's formatted
                                // price, the numbered intro period, the full price and its period.
                                binding.tvPrice.text =
                                    HtmlCompat.fromHtml(getString(R.string.cta_price_with_offer,
                                        /* offer = */productPricingInfoViewData.secondaryPlanInfo?.priceFormatted,
                                        /* numberOfUnits = */introPrice,
                                        /* price = */price,
                                        /* timePeriod = */fullPricePeriod), 0)
                            } else {
                                // With no trial or intro offer, the text is used as is, without
                                // HTML parsing.
                                binding.tvPrice.text =
                                    getString(R.string.cta_kitty_price_one_week,
                                        /* price = */price,
                                        /* timePeriod = */fullPricePeriod)
                            }
                            binding.tvHeader.visibility = View.VISIBLE
                        }
                    }
                }
            })

        // These must be set before fetchContent so the content request sees the book, chapter and
        // place.
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = args.place
        viewModel.fetchContent()
        (binding.btAction as MaterialButton).setDebouncingOnClickListener {
            // A purchase needs the host activity. The progress bar is shown right away and later
            // hidden by the subscriptionState observer.
            activity?.let {
                binding.progressBar3.visibility = View.VISIBLE
                viewModel.purchaseItem(it)
            }
        }

        (activity as? MainWrapperActivity)?.updateStatusBarColor(ContextCompat.getColor(view.context,
            R.color.col_f7f7f7))


        // The dialog window receives key events itself, so back is also handled here. Only
        // ACTION_UP triggers goBack and consumes the event; ACTION_DOWN returns false.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                goBack()
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
        setStatusBarColor(android.R.color.transparent)
    }

    /**
     * Runs at most once per fragment instance. It logs the close, posts an empty fragment result
     * to the activity's fragment manager, waits 100 ms, then pops the back stack.
     */
    internal fun goBack() {
        if (isClosing) return
        isClosing = true
        viewModel.logCloseEventWithSideEffects()
        lifecycleScope.launch {
            // The bundle is empty, so listeners only learn that the screen closed.
            activity?.supportFragmentManager?.setFragmentResult("action_coins_subscription_closed",
                bundleOf())
            delay(100)
            controller.popBackStack()
        }
    }


    override fun onDestroyView() {
        // Called before super so the last viewed screen is saved while the fragment is still
        // alive.
        viewModel.configPref.saveLastViewedScreen()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Collects the navigation arguments under fixed keys. They are trimmed by
        // trimNavArgsBundle and logged as a screen display each time the fragment starts.
        val bundle = Bundle().apply {
            putParcelable("book", args.book)
            putParcelable("chapter", args.chapter)
            putString("condition", args.condition)
            putString("place", args.place)
            putInt("required_coins", args.requiredCoins)
            putString("type", args.type)
            putString("offer_id", args.offerId)
        }
        viewModel.screensAnalytics.logScreenDisplayed(bundle.trimNavArgsBundle(),
            "sc_read_book_subscription11")
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the display event logged in onStart, under the same screen name but with an
        // empty bundle.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_read_book_subscription11")
    }
}
