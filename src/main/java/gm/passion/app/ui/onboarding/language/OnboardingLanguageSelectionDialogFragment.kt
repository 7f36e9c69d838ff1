/*
 * Shows a full-width dialog with a transparent window background that lists languages from the
 * view model and slides in from the bottom. Tapping a row passes the language through the adapter
 * callback to the view model's toggleLanguage. When changeLanguageFlow delivers a language, the
 * app resources switch to its locale, a fragment result is set and the dialog dismisses itself.
 * Analytics and the nav list logger follow the lifecycle: the screen is added in onViewCreated and
 * removed in onDestroyView, and display and close events are logged in onStart and onStop.
 */
package gm.passion.app.ui.onboarding.language

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.databinding.FragmentSelectLanguageDialogBinding
import gm.passion.app.models.SelectedLanguage
import gm.passion.app.ui.language.LanguageSelectionViewModel
import gm.passion.app.ui.language.adapter.LanguageSelectionAdapter
import gm.passion.app.ui.language.fetchLanguageList
import gm.passion.app.ui.language.logMessageShown
import gm.passion.app.ui.language.toggleLanguage
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class OnboardingLanguageSelectionDialogFragment: Hilt_OnboardingLanguageSelectionDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives view recreation
     * but not the fragment itself.
     */
    private val viewModel: LanguageSelectionViewModel by viewModels()
    private var _binding: FragmentSelectLanguageDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * The adapter is built on first use and kept across view recreation; each row tap calls
     * toggleLanguage below.
     */
    private val langSelectionAdapter by lazy {
        LanguageSelectionAdapter(
            ::toggleLanguage
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle. It only logs a dismiss event, and
        // only while the fragment is resumed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isResumed) this@OnboardingLanguageSelectionDialogFragment.viewModel.screensAnalytics.logScreenDismissClick(
                        eventParams = bundleOf(),
                        screenName = "sc_select_language_modal",
                        clickActionName = ACTION_CLICK_DISMISS_BACK
                    )
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSelectLanguageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Change Language Modal")
        viewModel.logMessageShown()


        // isCancelable here is the fragment's own property. The transparent window lets the layout
        // draw its own background, and MATCH_PARENT by WRAP_CONTENT makes the dialog span the full
        // width at its content height.
        dialog?.run {
            window?.apply {
                isCancelable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
        // The animation starts only once the dialog is shown, so the slide is visible rather than
        // running before the window appears.
        dialog?.setOnShowListener {
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.slide_in_bottom))
        }

        binding.rvLanguagesSelections.apply {
            adapter = langSelectionAdapter
            val drawable = AppCompatResources.getDrawable(context, R.drawable.passion_divider)
            // The divider is added only if the drawable resolves; otherwise rows show no
            // separators.
            if (drawable != null) {
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                divider.setDrawable(drawable)
                addItemDecoration(divider)
            }
        }
        // Each emission replaces the whole list, and notifyDataSetChanged redraws every row.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData { list ->
            langSelectionAdapter.apply {
                this.list = list
                notifyDataSetChanged()
            }
        })
        viewModel.changeLanguageFlow.asLiveData().observe(viewLifecycleOwner,
            handleResourceData { language ->
                activity?.applicationContext?.let { context ->
                    MainApp.updateResources(context, (language ?: return@handleResourceData).language.locale)
                    // The key and the value 1 act only as a signal to the listener that the
                    // language changed.
                    setFragmentResult("update_selected_language_key", bundleOf("update_selected_language_key" to 1))
                    // The dialog is dismissed only when the activity is not finishing. The
                    // state-loss variant allows this after state has been saved.
                    if (activity?.isFinishing == false)
                        dismissAllowingStateLoss()
                }

            }
        )
        // The list is requested after both observers are attached.
        viewModel.fetchLanguageList()
        binding.ivCancelLanguage.setOnClickListener {
            viewModel.screensAnalytics.logScreenDismissClick(
                eventParams = bundleOf(),
                screenName = "sc_select_language_modal",
                clickActionName = ACTION_CLICK_DISMISS_BUTTON
            )
            // The close button logs its own action name before dismissing, so back and button
            // dismissals can be told apart.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The name must match the one added in onViewCreated for the entry to be removed.
        viewModel.navListLoggerManager.removeScreen("Change Language Modal")
        _binding = null
    }

    private fun toggleLanguage(language: SelectedLanguage) {
        viewModel.toggleLanguage(language)

    }

    override fun onStart() {
        super.onStart()
        // Each start and stop logs again, so moving to the background and back records a new
        // display and close pair.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_select_language_modal")
        
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_select_language_modal")
    }

    private companion object {
        const val ACTION_CLICK_DISMISS_BACK = "dismiss_back"
        const val ACTION_CLICK_DISMISS_BUTTON = "dismiss_button"
    }
}
