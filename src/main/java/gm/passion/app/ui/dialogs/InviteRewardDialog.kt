/*
 * Shows a non-cancellable invite reward dialog and asks its view model to claim the reward as soon
 * as the view exists. The dialog uses a custom style and a transparent window background, fills
 * the width, and closes only through its button.
 */
package gm.passion.app.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.InviteRewardBinding

@AndroidEntryPoint
class InviteRewardDialog : Hilt_InviteRewardDialog() {
    private var _binding: InviteRewardBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!
    private val viewModel: InviteRewardViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CompletelyCustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = InviteRewardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            isCancelable = false
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }

        binding.apply {
            button.setOnClickListener {
                dismiss()
            }
        }

        // The claim starts on every call to onViewCreated, so a recreated view requests it again.
        viewModel.claimInviteReward()
    }
}
