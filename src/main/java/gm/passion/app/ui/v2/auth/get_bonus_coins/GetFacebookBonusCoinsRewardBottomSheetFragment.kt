/*
 * Shows a Compose bottom sheet offering bonus coins, taking the amount from the view model's flow
 * and turning button taps into an analytics event plus either a billing call or a dismissal.
 * onViewCreated marks the sheet as seen in shared preferences, sizes the window, forces the sheet
 * to open expanded and passes navigationState emissions to the nav controller. Cancelling the
 * sheet removes the seen flag. onStart and onStop log the screen as displayed and closed under one
 * screen name.
 */
package gm.passion.app.ui.v2.auth.get_bonus_coins

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gm.passion.app.ui.v2.compose.welcome.dialogs.get_bonus_coins.GetBonusFacebookCoinsBottomSheetScreen
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import kotlinx.coroutines.launch

class GetFacebookBonusCoinsRewardBottomSheetFragment : Hilt_GetFacebookBonusCoinsRewardBottomSheetFragment() {
    val viewModel by viewModels<GetFacebookBonusCoinsRewardViewModel>()
    /**
     * lazy defers findNavController until the first navigation emission, by which point the
     * fragment is attached.
     */
    private val controller by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val bonusCoinsFlow = viewModel.bonusCoinsFlow.collectAsStateWithLifecycle(
                    lifecycleOwner = this@GetFacebookBonusCoinsRewardBottomSheetFragment,
                )
                // Falls back to 100 whenever the resource carries no data, for example before the
                // flow's first emission.
                val bonusCoins = bonusCoinsFlow.value.data ?: 100

                // Launching in viewModelScope rather than a composition scope keeps
                // goToBillingScreen running even if the sheet leaves composition.
                GetBonusFacebookCoinsBottomSheetScreen(
                    onVisitClick = {
                        viewModel.logFbLoginPayerQuestionAnswered("Visit store")
                        viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.goToBillingScreen() }
                    },
                    onMaybeLaterClick = {
                        viewModel.logFbLoginPayerQuestionAnswered("Maybe Later")
                        dismiss()
                    },
                    bonusCoins = bonusCoins,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses the same screen name as onStop, so the display and close events pair up.
        viewModel.screensAnalytics.logScreenDisplayed(bundleOf().trimNavArgsBundle(), "sc_get_facebook_reward_dialog")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_get_facebook_reward_dialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.mpLoginFlowSharedPref.sharedPref
            .edit {
                // The flag is written on every view creation, including after recreation.
                putBoolean("KEY_IS_USER_SEEN_VISIT_STORE_AFTER_LOGIN_WITH_FACEBOOK_DIALOG", true)
            }

        val window = dialog?.window
        // window is null when there is no dialog, in which case the cancelable flag and layout are
        // left untouched.
        if (window != null) {
            setCancelable(true)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Show the sheet fully expanded
        dialog?.setOnShowListener {
            // BottomSheetBehavior.from needs the sheet container, which is view.parent here, and
            // it throws if that parent has no BottomSheetBehavior.
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Each emitted destination id and args pair triggers a navigation, and observing on
        // viewLifecycleOwner stops this when the view is destroyed.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData { (destination, args): Pair<Int, Bundle> ->
            controller.navigate(destination, args)
        })

        // Only a cancel, such as back or an outside tap, clears the flag. dismiss() from Maybe
        // Later does not fire this listener, so in that case the flag stays set.
        dialog?.setOnCancelListener {
            viewModel.mpLoginFlowSharedPref.sharedPref
                .edit {
                    remove("KEY_IS_USER_SEEN_VISIT_STORE_AFTER_LOGIN_WITH_FACEBOOK_DIALOG")
                }
        }
    }
}
