/*
 * Collects an email address, keeps Continue enabled only while the text matches the platform email
 * pattern, and hands the trimmed text to the view model on its IO dispatcher. Each text change
 * writes the view model's status LiveData, and the fragment observes it to toggle the button. The
 * view model's uiState shows error toasts or navigates to the OTP screen. Screen display and close
 * are logged through the view model's analytics in onStart and onStop. The binding is held only
 * between onCreateView and onDestroyView.
 */
package gm.passion.app.ui.auth.email

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrInputEmailBinding
import gm.passion.app.util.extensions.handleResource
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle

import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

@AndroidEntryPoint
class InputEmailFragment : Hilt_InputEmailFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, and the !! uses below assume
     * they run within that span.
     */
    private var _binding: FrInputEmailBinding? = null

    /**
     * The body is empty; insets are applied to the back button below instead.
     */
    override fun handleSystemBars() {}

    /**
     * It is lazy, so the NavController is looked up on first use and not at construction.
     */
    val controller by lazy { findNavController() }

    private val viewModel: InputEmailViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrInputEmailBinding.inflate(inflater, container)
        return _binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_input_email")

    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_input_email")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A weak reference lets the view model reach the fragment without keeping it alive after
        // it is destroyed.
        viewModel.weakFragment = WeakReference(this)

        _binding!!.btContinue.setOnClickListener {
            hideKeyboard(_binding!!.etName)
            // Continue is disabled at once so repeated taps cannot start a second save. The
            // uiState error handler enables it again.
            _binding!!.btContinue.isEnabled = false
            // Read on the main thread before moving to ioDispatcher; the text is saved trimmed, as
            // validation checks it.
            val name = _binding!!.etName.text.toString().trim()

            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.saveEmail(name)
            }
        }

        _binding!!.btnBack.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        _binding!!.btnBack.setOnClickListener { controller.navigateUp() }

        // On error, Continue is enabled again only if status still reports a valid email. On
        // success, navigation happens only while this fragment is the current destination, so a
        // late or repeated result does not navigate from another screen.
        viewModel.uiState.observe(
            viewLifecycleOwner, handleResource(
                onError = {
                    context?.toast(message = it)
                    _binding?.btContinue?.isEnabled = viewModel.status.value?.isEmailValid == true
                },
                onSuccess = {
                    if (controller.currentDestination?.id == R.id.inputEmailFragment) {
                        controller.navigate(R.id.otpFragment)
                    }
                }
            )
        )
        // The button starts disabled, and the status observer registered next can enable it once
        // it receives a value.
        _binding!!.btContinue.isEnabled = false
        // Continue is enabled only while the field holds a well-formed address.
        viewModel.status.observe(viewLifecycleOwner) { _binding!!.btContinue.isEnabled = it.isEmailValid }
        _binding!!.etName.addTextChangedListener { text ->

            val name = text.toString().trim()

            val isValid = Patterns.EMAIL_ADDRESS.matcher(name).matches()

            // The copy changes only isEmailValid, so all other status fields keep their values.
            viewModel.status.value = viewModel.status.value?.copy(isEmailValid = isValid)
        }

    }


}
