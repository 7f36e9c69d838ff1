/*
 * Shows a full-screen dialog that promotes up to two books for the book id passed in its
 * navigation arguments. Once the view exists it registers observers and then asks the view model
 * to fetch data for that id. Each contentState emission fills the first card from book 0 and, when
 * present, the second from book 1. Tapping a card opens the read-chapter screen with that book and
 * dismisses the dialog. A separate navigationState stream can also open the reader, while onStart
 * and onStop log each visible period as an open and close pair.
 */
package gm.passion.app.ui.old_screens.onboarding_promotion

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrOnboardingPromoteBookBinding

import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class OnboardingPromoteBookFragment : Hilt_OnboardingPromoteBookFragment() {
    /**
     * Read from the fragment's arguments through fromBundle, so a missing or null bookId throws on
     * first access.
     */
    private val args: OnboardingPromoteBookFragmentArgs by navArgs()
    private var _binding: FrOnboardingPromoteBookBinding? = null
    /**
     * Valid only from onCreateView until the view is destroyed; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: OnboardingPromoteBookViewModel by viewModels()
    /**
     * Lazy, so the lookup happens on first use inside the navigationState observer, when the
     * fragment is already attached to a NavController.
     */
    private val controller: NavController by lazy { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as owner ties the callback to its lifecycle, so it stops
        // intercepting once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                    // After one pop the callback turns itself off, so later back presses go to
                    // other callbacks or the activity's default handling.
                    isEnabled = false
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (dialog)?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The view returned from onCreateView is placed inside this dialog, styled by
        // FullScreenDialogStyleX.
        return Dialog(requireActivity(), R.style.FullScreenDialogStyleX)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrOnboardingPromoteBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The nav arguments pass through trimNavArgsBundle before logging, while the matching
        // close event in onStop sends an empty bundle.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_onb_promote_books"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_onb_promote_books"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when there is no dialog. Otherwise a transparent window background and
        // match-parent size let the layout cover the whole screen.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }


        // Runs on each emission while the view lifecycle is at least started; null or empty data
        // leaves the views unchanged.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner) { books ->
            books.data?.takeIf { it.isNotEmpty() }?.let { promoteBooks ->
                with(promoteBooks[0]) {
                    binding.genresContainerWrapper.loadImage(
                        coverUrl,
                        context?.resources?.getDimension(R.dimen.book_max_small_size)?.toInt() ?: 0
                    )
                    binding.langFilipino.text = name
                    binding.tvHeader.text = author?.name
                    binding.languagesContainer.setOnClickListener {
                        // `this` here is the book from promoteBooks[0], passed as the navigation
                        // argument.
                        findNavController().navigate(
                            OnboardingPromoteBookFragmentDirections
                                .actionOnboardingPromoteBookFragmentToReadChapterFragment(this)
                        )
                        // Allowing state loss keeps the dismissal from throwing if the activity
                        // has already saved its state.
                        dismissAllowingStateLoss()
                    }
                }

                // Books past index 1 are never shown; with three books, only [0] and [1] fill the
                // cards.
                if (promoteBooks.size >= 2) {
                    with(promoteBooks[1]) {
                        binding.hvHeader.loadImage(
                            coverUrl,
                            context?.resources?.getDimension(R.dimen.book_max_small_size)?.toInt() ?: 0
                        )
                        binding.langSpacer.text = name
                        binding.tvHeaderLanguage.text = author?.name
                        binding.btDone.setOnClickListener {
                            findNavController().navigate(
                                OnboardingPromoteBookFragmentDirections
                                    .actionOnboardingPromoteBookFragmentToReadChapterFragment(this)
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }

                // btDone is the second book's tap target, so with a single book it is hidden,
                // leaving only the first card tappable.
                if (promoteBooks.size == 1) {
                    binding.btDone.visibility = View.GONE
                }
            }
        }

        // Navigating by an action that the current destination lacks throws an
        // IllegalArgumentException. For example, after a card tap has already moved to the reader,
        // the check below skips the call.
        viewModel.navigationState.observe(viewLifecycleOwner){ book ->
            book?.data?.let {
                // Only navigate while this screen is still the current destination
                if (controller.currentDestination?.id == R.id.onboardingPromoteBookFragment)
                    controller.navigate(
                        OnboardingPromoteBookFragmentDirections
                            .actionOnboardingPromoteBookFragmentToReadChapterFragment(it)
                    )
            }
        }


        // Called after both observers are registered, so the first results are displayed; each new
        // view, such as after returning here, fetches again.
        viewModel.fetchData(args.bookId)

        // Pops the back stack directly, without calling dismissAllowingStateLoss.
        binding.genresContainer.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
