/*
 * Shows the welcome offer as a full-screen dialog that the user cannot cancel. When its view is
 * created, it registers the screen with the view model's navigation logger and asks the view model
 * to claim the reward, record that the offer was shown and log it. It then observes the welcome
 * amount, writing each success into the title, before calling fetchData. The action button closes
 * the dialog and navigates to the exchange destination.
 */
package gm.passion.app.ui.dialogs.welcome

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FrWelcomeOfferV2Binding
import gm.passion.app.util.extensions.handleResourceData

@AndroidEntryPoint
class WelcomeOfferDialogV2 : Hilt_WelcomeOfferDialogV2() {

    /**
     * Set only between onCreateView and onDestroyView; the !! reads below rely on that window.
     */
    private var _binding: FrWelcomeOfferV2Binding? = null

    val viewModel: WelcomeOfferV2ViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.NEW_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrWelcomeOfferV2Binding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same label that onViewCreated adds, so the two strings must stay equal.
        viewModel.navListLoggerManager.removeScreen("Welcome Offer Modal")
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Welcome Offer Modal")
        viewModel.claimWelcomeOfferReward()
        viewModel.saveWelcomeOfferShowed()
        viewModel.logFreeOfferShown()

        dialog?.window?.let { window ->
            isCancelable = false
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        val binding = _binding!!
        binding.btAction.setOnClickListener {
            dialog?.dismiss()
            try {
                // Any exception thrown by navigation is caught and dropped, so the dialog stays
                // dismissed either way.
                findNavController().navigate(R.id.action_go_exchange_vc)
            } catch (ignore: Exception) {
            }
        }

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView before _binding is
        // cleared.
        viewModel.welcomeAmountState.observe(
            viewLifecycleOwner,
            handleResourceData(
                onSuccess = { viewState ->
                    _binding!!.tvDialogTitle.text = viewState.toString()
                }
            )
        )
        viewModel.fetchData()
    }
}
