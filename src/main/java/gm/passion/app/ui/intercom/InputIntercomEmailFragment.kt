/*
 * Collects an email for Intercom. The continue button is enabled only while the trimmed input
 * passes isValidEmail, and a click sends that trimmed text to the view model, which saves and
 * registers it. The fragment observes uiState to re-enable continue or, on success, go back and
 * open Intercom messages. Lifecycle hooks forward screen and question analytics.
 */
package gm.passion.app.ui.intercom

import gm.passion.app.util.extensions.handleResource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import gm.passion.app.R
import gm.passion.app.databinding.FrInputEmailBinding
import gm.passion.app.util.extensions.isValidEmail
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

@AndroidEntryPoint
class InputIntercomEmailFragment : Hilt_InputIntercomEmailFragment() {

    private val viewModel: InputIntercomEmailViewModel by viewModels()

    /**
     * Lazy, so findNavController runs on first use inside callbacks, once the view exists.
     */
    private val controller by lazy { findNavController() }

    private var _binding: FrInputEmailBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        return FrInputEmailBinding.inflate(inflater, container).also { _binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        // Display and close events follow onStart and onStop, so they repeat each time the screen
        // becomes visible again, while logShown runs once per view creation.
        viewModel.logScreenDisplayed()
    }

    override fun onStop() {
        super.onStop()
        viewModel.logScreenClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logShown()
        with(binding) {
            btContinue.setOnClickListener {
                hideKeyboard(etName)
                // Disabled so repeated taps can't start a second save while the request runs.
                btContinue.isEnabled = false
                val email = etName.text.toString().trim()
                viewModel.saveEmail(email)
                viewModel.logAnswer(email)
            }
            btnBack.applyInsetter { type(statusBars = true) { margin() } }
            btnBack.setOnClickListener { controller.navigateUp() }
            viewModel.uiState.observe(
                viewLifecycleOwner,
                handleResource<Boolean>({ btContinue.isEnabled = true }) {
                    // The result is used only while the current destination is
                    // input_intercom_name; otherwise nothing navigates.
                    if (controller.currentDestination?.id != R.id.input_intercom_name) return@handleResource
                    controller.navigateUp()
                    Intercom.client().present(IntercomSpace.Messages)
                }
            )
        }
        // Starts disabled until a text change passes validation.
        binding.btContinue.isEnabled = false
        binding.etName.addTextChangedListener(onTextChanged = { s,_,_,_ ->
            s?.let {
                // Validation trims the text, and the click handler sends it trimmed too.
                val validate = s.trim().run { isValidEmail(this) }
                binding.btContinue.isEnabled = validate
            }
        })
    }

    /**
     * Empty, so this screen adds no system-bar handling beyond the back button's status-bar
     * margin.
     */
    override fun handleSystemBars() {}
}
