/*
 * Runs a full-screen coin shop dialog that is opened through navigation arguments and backed by
 * MiniShop2ViewModel. onViewCreated sizes the window, wires the clicks and observes the view
 * model's streams, passing most values to MiniShop2DialogCallback with an integer selector. It
 * then hands the book and chapter to the view model and starts the fetches. The outcome goes back
 * to the previous back-stack entry under action_coins_purchased, from backState or as false on
 * dismissal, and then the back stack is popped.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import gm.passion.app.databinding.FrCommentsBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MiniShop2Dialog : Hilt_MiniShop2Dialog() {
    /**
     * Set in onCreateView. lockPurchaseFlow, unlockPurchaseFlow and every observer read it, so
     * none of them may run before the view is inflated.
     */
    internal lateinit var binding: FrCommentsBinding
    internal val viewModel: MiniShop2ViewModel by viewModels()
    private val args : MiniShop2DialogArgs by navArgs()
    internal val controller by lazy { findNavController() }
    internal var currentlySelectedCoinPack: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and tied to this fragment's lifecycle. A back press goes through
        // dismiss, which triggers the dismiss listener set in onViewCreated.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FrCommentsBinding.inflateMiniShop(inflater, container, false)
        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Pairs with logScreenClosed in onStop under the same screen name. The open event carries
        // the trimmed navigation arguments, and the close event sends an empty bundle.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_mini_coins_shop"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_mini_coins_shop"
        )
    }

    // Shows the progress overlay while a purchase is running
    internal fun lockPurchaseFlow() {
        binding.ivBookmark.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
    }

    /**
     * Undoes lockPurchaseFlow by setting the same two views to GONE, so they take no layout space.
     * It runs on every contentState emission.
     */
    internal fun unlockPurchaseFlow() {
        binding.ivBookmark.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnShowListener {
        }
        // The transparent background and MATCH_PARENT in both directions let the inflated layout
        // cover the screen and draw its own backdrop. If there is no window, nothing changes.
        dialog?.let {
            val window = it.window
            if (window != null) {
                isCancelable = true
                window.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        with(binding) {
            scrollView.setOnClickListener { dismiss() }
            // The subscription banner opens the subscription screen.
            rootView.setDebouncingOnClickListener { MiniShop2DialogCallback(this@MiniShop2Dialog, 0).invoke(it) }
            divider.setDebouncingOnClickListener { MiniShop2DialogCallback(this@MiniShop2Dialog, 3).invoke(it) }
        }

        // Each observer and click below passes its value to MiniShop2DialogCallback with its own
        // selector. The selectors are 0, 2, 3, 4, 5, 6 and 7.
        viewModel.navigationState.observe(viewLifecycleOwner, Observer {
            MiniShop2DialogCallback(this, 4).invoke(it)
        })

        // Any new content hides the progress overlay and fills the coin pack cards.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, Observer {
            unlockPurchaseFlow()
            MiniShop2DialogCallback(this, 5).invoke(it)
        })

        // The balance tells how many coins are still missing for the chapter.
        viewModel.coinsState.asLiveData().observe(viewLifecycleOwner , Observer {
            MiniShop2DialogCallback(this, 6).invoke(it)
        })

        viewModel.showBannerSubscription.asLiveData().observe(viewLifecycleOwner, Observer {
            MiniShop2DialogCallback(this, 7).invoke(it)
        })

        // This observer only hides the banner. A later false leaves rootView as it is, but
        // subscriptionState may show it again.
        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData()
            .observe(viewLifecycleOwner, Observer {
                if (it) binding.rootView.isVisible = false
            })

        // These are assigned before the fetch calls below, so they are already set on the view
        // model when fetchData runs.
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = "modal"
        // fetch
        viewModel.fetchData(
            offerId = args.offerId,
            id = args.id,
            chapter = args.chapter
        )

        viewModel.fetchSubscriptionBanner()

        // The three listeners are registered on the activity's fragment manager with
        // viewLifecycleOwner, so they stop receiving results once this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscription_closed",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            // Back from the subscription offer: the chosen pack is bought after all.
            lifecycleScope.launch { unlockPurchaseFlowRequestCoinsAndPurchase() }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_sub_finish",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            lifecycleScope.launch { unlockPurchaseFlowAndNavigateUp() }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscribed",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            with(binding) {
                // Forwards the subscription to the previous destination under its own key, then
                // closes the dialog.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "action_coins_subscribed",
                    true
                )
                findNavController().popBackStack()
            }
        }

        viewModel.backState.observe(viewLifecycleOwner) {
            // Whatever backState emits becomes the purchase result, and each emission pops the
            // back stack once.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "action_coins_purchased",
                it
            )
            findNavController().popBackStack()
        }

        dialog?.setOnDismissListener {
            // Closing without a backState value reports false under the same key the purchase path
            // uses.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "action_coins_purchased",
                false
            )
            findNavController().popBackStack()
        }

        viewModel.subscriptionState.observe(viewLifecycleOwner) {
            // Both purchase entry points are shown only while the state is null. Any non-null
            // state hides them.
            binding.divider.isVisible = it == null
            binding.rootView.isVisible = it == null
            // A purchase's outcome: its error, or the chapter it unlocks.
            it?.let { state -> MiniShop2DialogCallback(this, 2).invoke(state) }
        }
    }
}
