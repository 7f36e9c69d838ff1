/*
 * Shows a welcome-offer dialog that the user cannot dismiss by cancelling, records that the offer
 * was shown, logs the event and puts a loaded amount into the action button's label. onViewCreated
 * registers the screen with the navigation logger, sets up the window and the button, starts
 * observing the amount and then requests it. onDestroyView removes the same screen name.
 */
package gm.passion.app.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FrWelcomeOfferV2Binding
import gm.passion.app.util.extensions.handleResourceData

@AndroidEntryPoint
class WelcomeOfferDialog :
    Hilt_WelcomeOfferDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialog theme style resource
        return Dialog(requireActivity(), R.style.ForgotPasswordDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrWelcomeOfferV2Binding.inflate(inflater, container, false).also {
            this._binding = it
        }.root
    }

    private var _binding: FrWelcomeOfferV2Binding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!


    private val viewModel: WelcomeOfferViewModel by viewModels ()

    override fun onDestroyView() {
        super.onDestroyView()
        // The name must match the one added in onViewCreated for the removal to pair with it.
        viewModel.navListLoggerManager.removeScreen("Welcome Offer Modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Welcome Offer Modal")

        // Runs every time the view is created, not only the first time.
        viewModel.saveWelcomeOfferShowed()
        viewModel.logFreeOfferShown()

        // Window settings are applied only when both the dialog and its window exist.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                this.isCancelable = false
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        binding.btAction.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_container)
                .navigate(R.id.action_go_exchange_vc)
        }

        // handleResourceData passes the loaded value, which fills the label format string.
        viewModel.welcomeAmountState.observe(viewLifecycleOwner, handleResourceData {
            binding.btAction.text = getString(R.string.welcome_tv_get_it_now, it)
        })

        // Called after the observer is attached, so the result updates the button label.
        viewModel.fetchData()
    }

}
