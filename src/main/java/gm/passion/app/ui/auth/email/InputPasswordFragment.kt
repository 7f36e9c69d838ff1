/*
 * Collects a password for the email sign-in flow and drives the next step from the view model's
 * reported state. The view model is given a weak reference to the fragment, the Next button sends
 * the typed password to savePassword, and the Forgot Password link calls resetPassword. Results
 * come back through uiState: errors show a toast and re-enable both controls, while login or
 * user-creation success leads to the main or onboarding activity. A password-reset success opens
 * the forgot-password dialog with the current email. Screen-open and screen-close analytics are
 * tied to onStart and onStop.
 */
package gm.passion.app.ui.auth.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.InputPasswordBinding
import gm.passion.app.models.InputPasswordState
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle

import java.lang.ref.WeakReference

@AndroidEntryPoint
class InputPasswordFragment : Hilt_InputPasswordFragment() {
    private var _binding: InputPasswordBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; any access
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    val viewModel: InputPasswordViewModel by viewModels()
    /**
     * Resolved lazily on first use, so the fragment must be attached to a navigation host by the
     * time a click or state callback first reads it.
     */
    private val controller by lazy {
        findNavController()
    }

    /**
     * Inflates the layout for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = InputPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the binding once the view hierarchy is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Logs the start of the screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_input_password")
    }

    /**
     * Logs the closure of the screen.
     */
    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_input_password")
    }

    /**
     * Sets up the UI components and observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A WeakReference does not keep the fragment alive, so the view model can hold it beyond
        // onDestroyView without pinning the fragment in memory.
        viewModel.weakFragment = WeakReference(this)

        // Set up "Next" button click listener.
        binding.btnNext.setOnClickListener {
            hideKeyboard(binding.etPassword)
            // Disabled to block repeat submissions while the request runs; only onError turns it
            // back on, so a success leaves it off while the screen is left.
            binding.btnNext.isEnabled = false
            viewModel.savePassword(binding.etPassword.text.toString())
        }

        // Apply insets listener to the back button.
        binding.btnBack.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        // Set up back button click listener.
        binding.btnBack.setOnClickListener{
            controller.navigateUp()
        }

        // Bound to viewLifecycleOwner so callbacks stop once the view is destroyed; success states
        // arrive through onSuccess, failures through onError.
        viewModel.uiState.observe(viewLifecycleOwner, handleResourceData(
            onError = {
                context?.toast(message = it)
                binding.btnNext.isEnabled = true
                binding.tvForgotPassword.isEnabled = true
            },
            onSuccess = {
                when(it) {
                    // Login success and user creation both log the same onboarding step and both
                    // call navigateToNext.
                    InputPasswordState.LOGIN_SUCCESS -> {
                        viewModel.mpOnboardingAnalytics.logOnboardingStep(
                            "main_login_complete",
                            "mail",
                            "complete",
                            null,
                            "login"
                        )
                        navigateToNext()
                    }
                    InputPasswordState.CREATE_USER_SUCCESS -> {
                        viewModel.mpOnboardingAnalytics.logOnboardingStep(
                            "main_login_complete",
                            "mail",
                            "complete",
                            null,
                            "login"
                        )
                        navigateToNext()
                    }
                    InputPasswordState.PASSWORD_RESET_SUCCESS -> {
                        // The link stays disabled after a successful reset; only onError
                        // re-enables it.
                        binding.tvForgotPassword.isEnabled = false
                        // A null destination maps to 0, which never equals the fragment's id, so
                        // navigation is skipped. Navigation is also skipped when another screen is
                        // already on top.
                        val currentDestination = controller.currentDestination?.id ?: 0
                        if(currentDestination == R.id.inputPasswordFragment) {
                            // If the use case has no current email, an empty string is passed to
                            // the dialog.
                            controller.navigate(
                                InputPasswordFragmentDirections.actionInputPasswordFragmentToForgotPasswordDialog(
                                    email = viewModel.emailLoginUseCase.currentEmail ?: ""
                                )
                            )
                        }

                    }
                    else -> {}
                }
            }
        ))

        // Listen for text changes in the password field.
        binding.btnNext.isEnabled = false
        // The Next button starts disabled (set just above) and this watcher keeps it in step with
        // the field: typing "a" enables it, and clearing back to "" disables it again.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnNext.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        });

        // Handle "Forgot Password" button click.
        binding.tvForgotPassword.setOnClickListener{
            hideKeyboard(binding.etPassword)
            binding.tvForgotPassword.isEnabled = false
            viewModel.resetPassword()
        }
    }

    /**
     * Navigates to the next screen based on user state.
     */
    private fun navigateToNext() {
        // Same guard as the reset path: leave only while this fragment is still the current
        // destination, so a repeated success emission cannot start a second activity.
        val currentDestination = controller.currentDestination?.id ?: 0
        if (currentDestination == R.id.inputPasswordFragment) {
            // The onboarding-displayed flag picks the target: main wrapper if true, onboarding if
            // false. Either way the host activity is finished, so Back does not return to this
            // flow.
            if (viewModel.configPref.isOnBoardingDisplayed()) {
                viewModel.analytics.logHomeScreenShownNavigation("authorization_screen")
                MainWrapperActivity.start(requireContext())
                activity?.finish()
            } else {
                OnBoardingActivity.start(requireContext())
                activity?.finish()
            }
        }
    }

    // Disable system bars handling.
    override fun handleSystemBars() {}
}
