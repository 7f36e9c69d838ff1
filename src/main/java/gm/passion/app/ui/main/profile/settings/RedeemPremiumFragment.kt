/*
 * Screen that takes an e-mail address, hands it to the view model to redeem premium, and shows the
 * result. Continue starts disabled and is enabled while the field holds text. Each submit disables
 * it again, and only an error turns it back on. A success opens a dialog whose OK button leaves
 * the screen. The view binding exists only between onCreateView and onDestroyView.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrInputEmailBinding

@AndroidEntryPoint
class RedeemPremiumFragment : Hilt_RedeemPremiumFragment() {
    private var _binding: FrInputEmailBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because the backing field
     * is null there.
     */
    private val binding get() = _binding!!
    private val controller: NavController by lazy { findNavController() }
    /**
     * Full-screen content with a white status bar and light text turned off; the colour and text
     * steps are skipped if there is no context or activity yet.
     */
    override fun handleSystemBars() {
        makeContentFullscreen()
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Redeem Premium")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Redeem Premium")
    }

    private val viewModel: RedeemPremiumModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrInputEmailBinding.inflate(inflater, container)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_redeem_premium")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_redeem_premium")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabling here blocks a second request while one is running.
        binding.btContinue.setOnClickListener {
            hideKeyboard(binding.etName)
            binding.btContinue.isEnabled = false
            viewModel.validateEmail(
                binding.etName.text.toString()
            )
        }
        binding.tvHeader.applyInsetter { type(statusBars = true) { margin() } }
        // The first lambda receives an error message and the second the success value, true for a
        // lifetime coupon and false for weekly.
        viewModel.uiState.observe(viewLifecycleOwner, handleResourceData({
            context?.toast(it)
            binding.btContinue.isEnabled = true
        }) { isLifeTimeSubscription ->
            val text = if (isLifeTimeSubscription) {
                context?.getString(R.string.coupon_lifetime_word)
            } else {
                context?.getString(R.string.coupon_weekly_word)
            }

            // The button stays disabled after a success; OK pops the back stack instead.
            MaterialAlertDialogBuilder(requireContext(), R.style.AppMaterialDialogTheme)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    controller.popBackStack()

                }
                .show()
        })
        // Set after the observer is attached, so the button stays off until the listener below
        // sees text.
        binding.btContinue.isEnabled = false
        // Continue is only allowed once an e-mail has been typed in
        binding.etName.addTextChangedListener { editable ->
            binding.btContinue.isEnabled = !editable.isNullOrEmpty()
        }
        binding.btnBack.setOnClickListener {
            controller.popBackStack()
        }
    }
}
