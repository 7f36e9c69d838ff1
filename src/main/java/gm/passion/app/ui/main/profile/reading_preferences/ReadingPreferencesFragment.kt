/*
 * Shows a profile screen where the user picks reading genres and an interface language, then saves
 * them. The fragment wires a BubbleAdapter whose toggle callback edits the view model's
 * genreSelectedList in place. It observes two view model streams: the content state feeds that
 * list to the adapter, and the languages state sets the English and Filipino toggles. The Done
 * button stays hidden until toggleDoneButton sees a change from the initial values with at least
 * one genre selected; pressing it saves and navigates up.
 */
package gm.passion.app.ui.main.profile.reading_preferences

import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import gm.passion.app.R

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.databinding.FrReadingPreferencesBinding
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.onboarding.bubbles.adapter.BubbleAdapter

@AndroidEntryPoint
class ReadingPreferencesFragment : Hilt_ReadingPreferencesFragment() {

    /**
     * Lazy, so findNavController runs on first use, which is inside click callbacks after the view
     * exists.
     */
    private val controller by lazy { findNavController() }
    val viewModel by viewModels<ReadingPreferencesViewModel>()
    private var _binding: FrReadingPreferencesBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun logAddScreenToPlaceList() {
        // Uses the same string, spelling included, as logRemoveScreenFromPlaceList.
        viewModel.navListLoggerManager.addScreen("Reading Preferenecs")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Reading Preferenecs")
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        // Skipped when the fragment has no context.
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { BaseFragment.setStatusBarLightText(it, false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FrReadingPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BubbleAdapter(
            toggleGenre = { genre ->
                // Selection is capped at maxGenreToChoose; a newly selected genre moves to the end of the list
                val currentlySelectedCount = viewModel.genreSelectedList.filter { it.selected }.size
                if (currentlySelectedCount < viewModel.maxGenreToChoose || genre.selected) {
                    genre.selected = !genre.selected
                    // remove is true only if the genre was in the list, so a genre missing from
                    // the list is toggled but not appended.
                    if (genre.selected && viewModel.genreSelectedList.remove(genre)) {
                        viewModel.genreSelectedList.add(genre)
                    }
                    // Labelled return from the lambda; a tap rejected by the cap skips this branch
                    // and leaves the genre unchanged.
                    return@BubbleAdapter
                }

            },
            refreshSaveButton = {
                toggleDoneButton()
            }
        )

        binding.genresContainer.adapter = adapter
        binding.genresContainer.isNestedScrollingEnabled = false

        // Submits the view model's own list, not the resource data, so the adapter shows the same
        // objects the toggle callback mutates.
        viewModel.contentState.observe(viewLifecycleOwner, handleResourceData(
            onSuccess = {
                adapter.submitList(viewModel.genreSelectedList)
            }
        ))

        // Only the "en" and "fil" locales are mapped to views; any other locale is ignored.
        viewModel.languagesState.observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { list ->
                list.availableLanguages.forEach { language ->
                    when (language.locale) {
                        "en" -> binding.langEnglish.setLanguageText(language.displayedLanguage)
                        "fil" -> binding.langFilipino.setLanguageText(language.displayedLanguage)
                    }
                }

                if (list.availableLanguages.find { it.locale == "en" } == null) {
                    binding.langEnglish.visibility = View.GONE
                    // INVISIBLE keeps the spacer's space in the layout, unlike GONE.
                    binding.langSpacer.visibility = View.INVISIBLE
                }

                when (list.selectedLanguage) {
                    "en" -> {
                        binding.langEnglish.setToggled(true)
                        binding.langFilipino.setToggled(false)
                    }

                    "fil" -> {
                        binding.langEnglish.setToggled(false)
                        binding.langFilipino.setToggled(true)
                    }

                    else -> {
                        // An unknown or null selection falls back to English.
                        binding.langEnglish.setToggled(true)
                        binding.langFilipino.setToggled(false)
                    }
                }
            }
        ))

        // The language section is shown before any language data arrives.
        binding.tvHeaderLanguage.visibility = View.VISIBLE
        binding.languagesContainer.visibility = View.VISIBLE

        // Both fetches start after the observers are registered, and their results reach the UI
        // only through them.
        viewModel.fetchLanguages()
        viewModel.fetchGenreList()

        // Done starts hidden; only toggleDoneButton shows it, after a language tap or the
        // adapter's refresh callback.
        binding.btDone.gone()
        viewModel.analytics.analytics.logEvent(
            "reading_preferences",
            mapOf("place" to "profile")
        )
        binding.btDone.setOnClickListener {
            viewModel.savePreferences()

            // Navigates up right after requesting the save, without waiting for its outcome.
            controller.navigateUp()
        }

        binding.langEnglish.setViewCallback {
            // Runs before toggleDoneButton, which reads the current selection from languagesState.
            viewModel.updateSelectedLanguage("en")
            toggleDoneButton()
        }

        binding.langFilipino.setViewCallback {
            viewModel.updateSelectedLanguage("fil")
            toggleDoneButton()
        }

        binding.hvHeader.setNavButtonCallback { controller.navigateUp() }
    }

    // Done is shown only when something changed and at least one genre is selected
    fun toggleDoneButton() {
        // With no loaded data the right side is null, so a non-null initialLanguage counts as
        // changed. Initial "en" against selected "fil" gives true.
        val isNewLanguage = viewModel.initialLanguage != viewModel.languagesState.value?.data?.selectedLanguage
        // A change with no genre selected still hides Done; for example, deselecting every genre
        // hides it.
        if ((isNewLanguage || !viewModel.areSelectedGenresInitial()) && viewModel.genreSelectedList.any { it.selected }) {
            binding.btDone.visible()
        } else {
            binding.btDone.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_reading_preferences")
    }

    override fun onStop() {
        super.onStop()
        // Uses the same screen id as the display event in onStart.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_reading_preferences")
    }
}
