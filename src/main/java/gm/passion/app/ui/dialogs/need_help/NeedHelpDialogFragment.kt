/*
 * Shows a full-width help prompt that cannot be cancelled, offering Contact Us or No Thanks, and
 * logs screen and question analytics around it. Tapping Contact Us asks the view model to start
 * the support flow. The view model answers through navigationState, which the observer turns into
 * either a fragment result on the activity or a navigation action. Back presses are swallowed, so
 * the buttons are the only way out.
 */
package gm.passion.app.ui.dialogs.need_help

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FragmentDialogNeedHelpBinding
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class NeedHelpDialogFragment : Hilt_NeedHelpDialogFragment() {

    private lateinit var binding: FragmentDialogNeedHelpBinding
    private val viewModel: NeedHelpViewModel by viewModels()
    /**
     * Looked up lazily from the activity's host container, so first access must happen while the
     * fragment is attached, or requireActivity throws.
     */
    private val controller by lazy { requireActivity().findNavController(R.id.nav_host_container) }
    private val args: NeedHelpDialogFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An enabled callback with an empty body consumes back presses. It is tied to this
        // fragment's lifecycle, so it intercepts only while started and is removed on destroy.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogNeedHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The same screen name as in onStop pairs each displayed event with a closed event for
        // every visible period.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_need_help_modal")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_need_help_modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.questionAnalytics.logQuestionShown(
            "faq_more_help",
            "Need more help?",
            "No, Thanks / Contact Us",
            null,
            "option"
        )

        dialog?.window?.apply {
            // Inside this apply block the name resolves to the fragment's isCancelable, since
            // Window has no such property, so back and outside touches do not dismiss the dialog.
            isCancelable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Overrides the full-screen theme's height so the dialog wraps its content while
            // spanning the full width.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Debounced so rapid taps start the support flow only once.
        binding.btContactUs.setDebouncingOnClickListener {
            viewModel.startSupportFlow()
        }

        // Each emission carries a navigation action id and an optional argument bundle; observing
        // on the view lifecycle stops delivery once the view is destroyed.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData { (action, bundle): Pair<Int, Bundle?> ->
            // Only react while this dialog is the current destination
            controller.currentDestination?.takeIf {
                it.id == R.id.needHelpDialogFragment
            }?.let {
                // For -1 the dialog does not navigate: it posts an empty result under this key to
                // any listener on the activity's fragment manager and stays open.
                if (action == -1) {
                    activity?.supportFragmentManager?.setFragmentResult("key_open_contact_us_email", bundleOf())
                } else {
                    controller.navigate(action.toInt(), bundle, NavOptions.Builder().defaultAnimations())
                }
            }
        })

        binding.btNoThanks.setOnClickListener {
            viewModel.questionAnalytics.logQuestionAnswered("faq_more_help", "Need more help?", null, "No, Thanks", null)
            dismissAllowingStateLoss()
        }
    }
}
