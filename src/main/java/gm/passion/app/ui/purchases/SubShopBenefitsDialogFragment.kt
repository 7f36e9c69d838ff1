/*
 * Shows a full-width dialog whose layout is inflated through a view binding, and closes it by
 * navigating up the navigation graph. There are three ways to close it: the action button, the
 * activity's back dispatcher, and a key listener on the dialog itself. All three call navigateUp
 * on the same lazily resolved controller.
 */
package gm.passion.app.ui.purchases

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrInviteFriendBinding

@AndroidEntryPoint
class SubShopBenefitsDialogFragment : Hilt_SubShopBenefitsDialogFragment() {

    private lateinit var binding: FrInviteFriendBinding
    /**
     * Resolved on first use, which happens only from click and back handlers that run after the
     * fragment is attached to a navigation host.
     */
    private val controller by lazy { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner keeps this callback active only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            controller.navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here before onViewCreated reads btAction, so that order must
        // hold.
        binding = FrInviteFriendBinding.inflateSubShopBenefits(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            // Window has no such property, so inside apply this sets the fragment's own cancelable
            // flag.
            isCancelable = true
            // A transparent window background lets only the inflated layout's own drawing show
            // around the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        (binding.btAction as View).setOnClickListener {
            controller.navigateUp()
        }

        // Back presses reach the dialog window rather than the activity while the dialog has
        // focus, so the dialog needs its own handler too.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                controller.navigateUp()
                true // To consume the event
            } else {
                false // Do not consume any other keys
            }
        }
    }
}
