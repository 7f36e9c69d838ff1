/*
 * Shows a dialog listing selectable languages and passes a tapped row to the view model, then
 * reacts to three view model flows: the language list refills the adapter, navigation requests go
 * through the NavController, and a confirmed language change updates app resources and restarts
 * the launch activity. The view is inflated in onCreateView and wired in onViewCreated, which
 * calls fetchLanguageList only after all observers are registered. The screen label is added in
 * onViewCreated and removed in onDestroyView, while the displayed and closed analytics events pair
 * onStart with onStop.
 */
package gm.passion.app.ui.language

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.databinding.LanguageSelectionBinding
import gm.passion.app.models.SelectedLanguage
import gm.passion.app.ui.language.adapter.LanguageSelectionAdapter
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class LanguageSelectionDialogFragment : Hilt_LanguageSelectionDialogFragment() {

    private val viewModel: LanguageSelectionViewModel by viewModels()

    /**
     * Set in onCreateView; the !! reads in onViewCreated rely on that running first.
     */
    private var _binding: LanguageSelectionBinding? = null
    /**
     * Lazy, so the controller is looked up only on first use, when the fragment is already
     * attached to its nav host.
     */
    private val controller: NavController by lazy { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses are handled here instead of by the activity
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Passing the fragment as lifecycle owner ties the callback's lifetime to this fragment,
        // and the empty handler consumes the back press while the callback is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LanguageSelectionBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must match the label passed to addScreen in onViewCreated exactly, or the entry is not
        // removed.
        viewModel.navListLoggerManager.removeScreen("Change Language Modal")
    }

    override fun onStart() {
        super.onStart()

        val params = null.trimNavArgsBundle()

        viewModel.screensAnalytics.logScreenDisplayed(params, "sc_select_language_modal")
    }

    override fun onStop() {
        super.onStop()
        val params = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(params, "sc_select_language_modal")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navListLoggerManager.addScreen("Change Language Modal")

        viewModel.logMessageShown()

        // isCancelable here resolves to the DialogFragment property, since Window has none; the
        // window is stretched to full width, sized to its content, and given a transparent
        // background so only the layout's own drawable shows.
        dialog?.let { dialog ->
            dialog.window?.apply {
                isCancelable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        // The parent container may paint its own background once shown, so it is cleared after the
        // dialog appears.
        dialog?.setOnShowListener {
            (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        }

        _binding!!.rvLanguages.run {
            adapter = langSelectionAdapter

            AppCompatResources.getDrawable(
                context,
                R.drawable.divider_language_selection
            )?.let {
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        RecyclerView.VERTICAL
                    ).apply { setDrawable(it) }
                )
            }
        }

        // Each emission replaces the whole list and rebinds every row.
        viewModel.contentState.asLiveData().observe(
            viewLifecycleOwner, handleResourceData<List<SelectedLanguage>> {
                (langSelectionAdapter.apply {
                    list = it
                }).notifyDataSetChanged()
            })

        viewModel.navigationState.asLiveData().observe(
            viewLifecycleOwner, handleResourceData<Pair<Int, Bundle?>> {
                // Navigation is ignored unless this dialog is still the current destination, so a
                // repeated emission after leaving it does not navigate from the wrong place.
                if (controller.currentDestination?.id != R.id.language_selection_dialog_fragment) return@handleResourceData
                val navOptions = NavOptions.Builder().defaultAnimations()
                controller.navigate(it.first, it.second, navOptions)
            })

        viewModel.changeLanguageFlow.asLiveData().observe(
            viewLifecycleOwner, handleResourceData<SelectedLanguage?> {
                // The emitted language must be non-null here. The dialog is popped, a fresh
                // LaunchActivity is started and the current activity finished so the UI is rebuilt
                // with the new locale, and the zero transition suppresses the switch animation.
                activity?.let { activity ->
                    MainApp.updateResources(activity.applicationContext, it!!.language.locale)

                    controller.popBackStack()

                    val intent = Intent(requireContext(), LaunchActivity::class.java)
                    startActivity(intent)
                    requireActivity().finish()

                    requireActivity().overridePendingTransition(0, 0)
                }
            })

        viewModel.fetchLanguageList()

        _binding!!.ivClose.setOnClickListener {
            controller.popBackStack()
        }
    }

    /**
     * Created on first access from rvLanguages; each row tap hands its item to toggleLanguage.
     */
    private val langSelectionAdapter by lazy {
        LanguageSelectionAdapter {
            viewModel.toggleLanguage(it)
        }
    }
}
