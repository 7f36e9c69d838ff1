/*
 * Shows a dialog listing the available languages from an activity-scoped view model and lets the
 * user pick one. When the view is created, the dialog records the destination it was opened from,
 * observes languagesState, requests the list with the optional selectedLanguage argument, and
 * attaches the adapter. Tapping a language other than the current one calls updateLanguage, then
 * closes the dialog 200 ms later. onStart and onStop log the screen being shown and closed.
 */
package gm.passion.app.ui.old_screens.language

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.LanguageSelectionBinding
import gm.passion.app.models.AppLanguageMapper
import gm.passion.app.models.LanguageData
import gm.passion.app.ui.old_screens.language.adapter.LanguageSelectionAdapter
import gm.passion.app.util.MarginItemDecoration
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.trimNavArgsBundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageSelectionDialog : Hilt_LanguageSelectionDialog() {

    /**
     * Scoped to the activity, so the language state outlives this dialog.
     */
    private val viewModel: LanguageSelectionViewModel by activityViewModels()

    private val args by navArgs<LanguageSelectionDialogArgs>()

    private val controller by lazy { findNavController() }

    // Destination id of the screen this dialog was opened from
    private var parent: Int? = null

    /**
     * Lazy so that requireContext runs only once the fragment is attached; a tap on the locale
     * already selected returns at once without updating or dismissing.
     */
    private val adapter by lazy {
        LanguageSelectionAdapter(requireContext()) { language ->
            if ((viewModel.languagesState.value?.data as LanguageData?)?.selectedLanguage == language.locale) return@LanguageSelectionAdapter

            // Only the book preview and profile origins give a label; any other origin, or a null
            // parent, gives null and skips the block below.
            val place = when (parent) {
                R.id.BookPreview -> "book_preview"
                R.id.profile -> "profile"
                else -> null
            }
            if (place != null) {
                try {
                    AppLanguageMapper.toAppLanguage(
                        (viewModel.languagesState.value?.data as LanguageData?)?.selectedLanguage,
                        viewModel.context
                    ).displayedLanguage
                } catch (e: Exception) {
                    e.e()
                }
            }

            // With no selectedLanguage argument the choice is saved (isNeedSave = true); when the
            // caller passed one, the view model is updated without saving.
            if (args.selectedLanguage == null) {
                viewModel.updateLanguage(language, isNeedSave = true)
            } else {
                viewModel.updateLanguage(language, isNeedSave = false)
            }
            // The activity check comes first because requireActivity throws once the fragment is
            // detached; dismissAllowingStateLoss still closes the dialog if state has already been
            // saved.
            lifecycleScope.launch {
                delay(200)
                if (activity != null && requireActivity().isFinishing.not())
                    dismissAllowingStateLoss()
            }
        }
    }

    private var _binding: LanguageSelectionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LanguageSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The bundle carries the argument even when it is null, then goes through
        // trimNavArgsBundle before logging.
        viewModel.screensAnalytics.logScreenDisplayed(
            Bundle().apply { putString("selectedLanguage", args.selectedLanguage) }.trimNavArgsBundle(),
            "sc_language_selection"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_language_selection"
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when no entry sits below this dialog on the back stack, which leaves the default
        // title and no place label.
        parent = controller.previousBackStackEntry?.destination?.id

        if (parent == R.id.profile) {
            binding.titleView.text = requireContext().getString(R.string.change_language)
        }

        // Forces a fresh layout pass once the dialog window is shown.
        dialog?.setOnShowListener {
            view.requestLayout()
        }

        // Clears the window background and sets full width with the height wrapping the content.
        dialog?.window?.also { window ->
            isCancelable = true
            window.setBackgroundDrawable(0.toDrawable())
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // Every emission with non-null data replaces both the highlighted locale and the whole
        // list, then redraws all rows.
        viewModel.languagesState.observe(viewLifecycleOwner) { result ->
            (result.data as LanguageData?)?.also { data ->
                adapter.selectedLanguage = data.selectedLanguage
                adapter.notifyDataSetChanged()
                adapter.list = data.availableLanguages
                adapter.notifyDataSetChanged()
            }
        }
        // Called after the observer is registered, passing the navigation argument, which may be
        // null.
        viewModel.fetchLanguagesList(args.selectedLanguage)

        binding.rvLanguages.adapter = adapter
        binding.rvLanguages.layoutManager = LinearLayoutManager(requireContext())
        // Applies three medium margins and one smallest margin; removeLastBottomMargin = false
        // keeps the spacing on the last row as well.
        binding.rvLanguages.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.margin_medium),
                resources.getDimensionPixelSize(R.dimen.margin_medium),
                resources.getDimensionPixelSize(R.dimen.margin_medium),
                resources.getDimensionPixelSize(R.dimen.margin_smallest),
                removeLastBottomMargin = false,
            )
        )
    }
}
