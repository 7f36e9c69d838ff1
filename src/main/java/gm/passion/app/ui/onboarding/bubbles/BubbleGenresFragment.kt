/*
 * Shows onboarding genres as bubbles that the user can pick, up to a maximum count, along with an
 * optional language selector. onViewCreated gives the view model a weak reference to this fragment
 * and wires the adapter's toggle callback, which changes the view model's genreSelectedList
 * directly. It then observes contentState to fill the list and languageState to show the language
 * button, image and subtitle, and starts both fetches. The language dialog reports back through a
 * child fragment result that triggers a language refetch. The continue button saves the picks and
 * hands navigation to the hosting activity.
 */
package gm.passion.app.ui.onboarding.bubbles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FragmentBubbleGenresBinding
import gm.passion.app.models.GenreListData
import gm.passion.app.models.LanguageSelectionData
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.onboarding.bubbles.adapter.BubbleAdapter
import gm.passion.app.ui.onboarding.language.OnboardingLanguageSelectionDialogFragment
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import java.lang.ref.WeakReference

@AndroidEntryPoint
class BubbleGenresFragment : Hilt_BubbleGenresFragment() {

    /**
     * Scoped to this fragment through viewModels().
     */
    val viewModel: ChooseGenreViewModel by viewModels()

    private var _binding: FragmentBubbleGenresBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun handleSystemBars() {
        // Suppress base implementation
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With this fragment as the lifecycle owner, the dispatcher enables the callback only
        // while the fragment is started and removes it when the fragment is destroyed.
        val backpressCallable = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, backpressCallable)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBubbleGenresBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Held weakly so the view model does not keep this fragment reachable.
        viewModel.weakFragment = WeakReference(this)
        viewModel.parseFastOnboardingInfo()

        // Hide the onboarding page indicator.
        activity?.apply {
            findViewById<DotsIndicator?>(R.id.onboardingIndicator)?.visibility = View.GONE
        }
        // The continue button is enabled while at least one genre is picked.
        val refreshButton = { binding.button.isEnabled = viewModel.genreSelectedList.any { it.selected } }
        val adapter = BubbleAdapter(toggleGenre = {
            when {
                // Refuses a new pick once the count of selected genres reaches maxGenreToChoose,
                // while deselecting stays allowed. For example, with a max of 3 and three picked,
                // tapping an unpicked genre changes nothing, but tapping a picked one clears it.
                viewModel.genreSelectedList.filter { it.selected }.size >= viewModel.maxGenreToChoose && !it.selected -> {
                    false
                }

                else -> {
                    it.selected = it.selected.not()
                    if (it.selected) {
                        // Moves a newly picked genre to the end of genreSelectedList, so the order
                        // follows the order of picking; a genre not already in the list is not
                        // added.
                        if (viewModel.genreSelectedList.remove(it)) {
                            viewModel.genreSelectedList.add(it)
                        }
                    }
                    true
                }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            refreshButton()
        }, refreshSaveButton = refreshButton)
        binding.recyclerView.apply {
            setAdapter(adapter)
            isNestedScrollingEnabled = false
        }

        // Each successful load replaces the adapter content with a copy of the data's list.
        viewModel.contentState.observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { data: GenreListData ->
                adapter.submitList(data.list.toList())
            }
        ))

        // Shows the language button and sets the image and subtitle from the resource ids in the
        // data.
        viewModel.languageState.observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { data: LanguageSelectionData ->
                binding.btSelectLanguage.isVisible = true
                binding.imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        data.drawableId
                    )
                )
                binding.subtitleView.text = resources.getString(data.textId)
            }
        ))

        // The dialog is shown on childFragmentManager and posts its result under this key. Only
        // the value 1 triggers a refetch, and a missing value reads as 0.
        childFragmentManager.setFragmentResultListener(
            "update_selected_language_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            val result =
                bundle.getInt("update_selected_language_key", 0)
            if (result == 1) {
                viewModel.fetchUserSelectedLanguage()
            }
        }

        binding.titleView.isVisible = true
        viewModel.fetchUserSelectedLanguage()

        viewModel.fetchGenreList()
        // Starts disabled; refreshButton enables it once any genre is selected.
        binding.button.isEnabled = false
        // Hands the picked genres on, then the pager moves to the next page; an install whose
        // attribution starts the fast onboarding goes to its campaign book instead.
        binding.button.setOnClickListener {
            viewModel.saveSelectedGenres()
            // Returns without navigating when the host is not OnBoardingActivity, but the genres
            // have already been saved by then.
            val onBoarding = activity as? OnBoardingActivity ?: return@setOnClickListener
            if (onBoarding.viewModel.isStartAdditionalFastOnboardingUseCase()) {
                // The attribution settings event is reported only once.
                val attribution = onBoarding.viewModel.mpMarketingUserAttributionSharedPref
                if (!attribution.sharedPref.getBoolean("key_is_attribution_settings_event_sent", false)) {
                    attribution.setAttributionSettingsEventSent()
                    onBoarding.viewModel.settingsAnalytics.logAttributionFlowSettingsChanged("locale")
                }
                onBoarding.viewModel.getFastOnboardingFlow()
            } else {
                onBoarding.normalOnboardingFlow()
            }
        }
        binding.btSelectLanguage.setDebouncingOnClickListener {
            // Shown on childFragmentManager so that its result reaches the listener registered
            // above.
            OnboardingLanguageSelectionDialogFragment().show(
                childFragmentManager,
                "CHOOSE_LANG_TAG"
            )
        }
    }
}
