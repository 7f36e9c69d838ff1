/*
 * Shows a bottom-sheet dialog that explains how a chosen weekly subscription pack works. Its texts
 * come from the pack id passed as a navigation argument and from view-model values. onViewCreated
 * stores that id on the view model, then starts an IO coroutine that computes coin counts, income
 * and the multiplier and switches to Main to set each label. It also observes a timer-config flow
 * that fills the price text. The close icon, the action button and system back all end in goBack,
 * and the lifecycle callbacks pair the screen-logging calls.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrSubscription11Binding
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ThreeSubscriptionsOnboardingDialog : Hilt_ThreeSubscriptionsOnboardingDialog() {

    private var _binding: FrSubscription11Binding? = null

    /**
     * Throws if read while _binding is null, so it is only valid from onCreateView onward.
     */
    private val binding get() = _binding!!

    private val controller: NavController by lazy { findNavController() }

    val viewModel: ThreeSubscriptionsOnboardingViewModel by viewModels()

    private val args: ThreeSubscriptionsOnboardingDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrSubscription11Binding.inflateThreeSubsOnboarding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navListLoggerManager.addScreen(LOGGER_SCREEN_NAME)

        viewModel.infoMessageAnalytics.logMessageShown(
            "3sub_onboarding",
            "How Your Subscription Works",
            "info",
            null,
            "Got it! / X"
        )

        val selectedSubscriptionPackId = args.selectedSubscriptionPack
        // Must be set before the coroutine below, because that coroutine reads
        // viewModel.selectedPackId rather than the local value.
        viewModel.selectedPackId = selectedSubscriptionPackId

        lifecycleScope.safeLaunch(Dispatchers.IO) {

            // The id picks the coin count for the first label, with unknown ids falling back to
            // 300; for example "week.sub.9" gives 600.
            val addedCoins = when (viewModel.selectedPackId) {
                "week.sub" -> 300
                "week.sub.9" -> 600
                "week.sub.15" -> 1000
                else -> 300
            }
            // Views may only be changed on the main thread, so each label update switches context
            // while the slower lookups stay on IO.
            withContext(Dispatchers.Main) {
                (binding.progressBar3 as TextView).text = resources.getString(R.string.three_sub_added_coins, addedCoins)
            }

            val income = viewModel.getWeekSubIncome()
            withContext(Dispatchers.Main) {
                (binding.vgBenefit5 as TextView).text = resources.getString(R.string.three_sub_benefit_income, income)
            }

            val multiplier = viewModel.getThreeSubMultiplierUseCase(viewModel.selectedPackId)
            // This second table feeds the last placeholder after the multiplier: "week.sub.15"
            // gives 1050 here and any unlisted id gives 140.
            val coins = when (viewModel.selectedPackId) {
                "week.sub" -> 300
                "week.sub.9" -> 600
                "week.sub.15" -> 1050
                else -> 140
            }
            withContext(Dispatchers.Main) {
                (binding.vgBenefit6 as TextView).text = resources.getString(R.string.three_sub_how_to_coins, multiplier, coins)
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and each emitted
        // value reformats the price string.
        viewModel.reduceTimerTimeConfig.asLiveData().observe(viewLifecycleOwner) { price ->
            binding.tvPrice.text =
                resources.getString(R.string.three_sub_benefit_timer, price)
        }

        dialog?.window?.let { window ->
            isCancelable = true
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
        // When the dialog shows, the sheet is forced fully expanded and skipCollapsed is set, so a
        // downward drag does not stop at a collapsed height. If the parent is not a View, the as?
        // cast leaves the behavior unchanged.
        dialog?.setOnShowListener {
            val bottomSheet = view.parent as? View
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.ivClose.setOnClickListener {
            goBack()
        }

        (binding.btAction as View).setDebouncingOnClickListener {
            goBack()
        }

        // Launched on the main-thread lifecycle scope after the observer above is attached.
        lifecycleScope.safeLaunch { viewModel.fetchReduceTimerTime() }
    }

    /**
     * Every exit path comes here: an empty-bundle result is posted under this key for any listener
     * on the activity's fragment manager, and then the dialog is popped.
     */
    fun goBack() {
        activity?.supportFragmentManager?.setFragmentResult(
            "key_show_daily_reminder_dialog_after_three_sub_purchased",
            bundleOf()
        )
        controller.popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the addScreen call in onViewCreated so the screen list does not keep this entry
        // after the view is gone.
        viewModel.navListLoggerManager.removeScreen(LOGGER_SCREEN_NAME)
    }

    override fun onStart() {
        super.onStart()

        viewModel.screensAnalytics.logScreenDisplayed(
            null.trimNavArgsBundle(),
            SCREEN_NAME
        )
    }

    override fun onStop() {
        super.onStop()

        // Pairs with logScreenDisplayed in onStart, so every start or stop cycle logs one open and
        // one close.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), SCREEN_NAME)
    }

    private companion object {

        const val SCREEN_NAME = "sc_three_sub_onboarding"

        const val LOGGER_SCREEN_NAME = "Three Subscription Onboarding"
    }
}
