/*
 * Shows a full-screen bottom-sheet dialog for the book whose id arrives as closed_book_id. It
 * binds that book's cover, title and author from the view model's content state. The "read now"
 * button asks the view model to open a book. The view model then emits a navigation state, which
 * this dialog follows before dismissing itself. Each answer (Start Reading, Exit, Close) and the
 * screen's display and close are logged through the view model's analytics and logger.
 */
package gm.passion.app.ui.v2.promotion

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrExitScreenBinding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class PromoteBookFragmentV2 : Hilt_PromoteBookFragmentV2() {

    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws outside that
     * window, so view code must run within it.
     */
    private var _binding: FrExitScreenBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PromoteBookViewModel by viewModels()
    private val args: PromoteBookFragmentV2Args by navArgs()
    /**
     * Lazy, so the NavController is looked up on first use in the navigation observer, after the
     * fragment is attached.
     */
    private val controller: NavController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FrExitScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addScreen in onViewCreated under the same label, so the screen leaves the
        // logger's list when its view is destroyed.
        viewModel.navListLoggerManager.removeScreen("Book Recommendation")
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The display event carries the closed book id; the matching close event in onStop sends
        // an empty bundle under the same screen name.
        val nextBundle = (Bundle().apply {
            putString("closed_book_id", args.closedBookId)
        }).trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(
            nextBundle,
            "sc_promote_book",
        )
    }

    override fun onStop() {
        super.onStop()
        val nextBundle = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(
            nextBundle,
            "sc_promote_book",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Book Recommendation")

        // A transparent window background at full size lets the layout draw its own sheet shape.
        // Being cancelable lets back or an outside tap cancel the dialog and fire the cancel
        // listener below.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Show the bottom sheet fully expanded once the dialog appears
        dialog?.setOnShowListener {
            // Searched from rootView because the sheet container is an ancestor of this fragment's
            // view, not a child.
            val bottomSheet: FrameLayout? = view.rootView.findViewById(
                R.id.design_bottom_sheet
            )
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)

                // With skipCollapsed, dragging the sheet down hides it straight away instead of
                // stopping at a peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            binding.run {
                // A null cover URL is passed through unchanged. The corner radius falls back to 0
                // when the fragment has no context.
                ivBookCover.loadImage(
                    it.coverUrl?.getCoverImageUrlWithSize(CellSizes.mediumCellSize),
                    context?.resources?.getDimension(R.dimen.big_book_cover_radius)?.toInt() ?: 0
                )
                tvBookTitle.text = it.name
                tvBookSubTitle.text = it.author?.name
            }
            // Expands again after the content is bound, so the filled sheet stays fully open.
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            // Navigates only while this dialog is the current destination, so a repeated emission
            // cannot navigate twice from elsewhere. first is converted to an Int destination id,
            // and second carries the arguments.
            if (controller.currentDestination?.id == R.id.promoteBookFragmentV2) {
                controller.navigate(
                    it.first.toInt(), it.second,
                    NavOptions.Builder().defaultAnimations()
                )
                // Dismissed only now: an earlier dismiss clears the view model and cancels the
                // openBook that sends this state. dismiss() does not trigger the cancel listener,
                // so this path is not also logged as "Close".
                dismiss()
            }
        })

        viewModel.fetchData(args.closedBookId)
        // Debounced so rapid taps do not call openBook several times.
        binding.btReadNow.setDebouncingOnClickListener {

            viewModel.openBook()
            viewModel.logReadNowQuestionAnswered("Start Reading")
        }
        binding.tvExit.setOnClickListener {
            viewModel.logReadNowQuestionAnswered("Exit")
            // A direct dismiss() does not fire the cancel listener, so Exit is never logged as
            // Close as well.
            dismiss()
        }
        dialog?.setOnCancelListener {
            // Runs only on back press or an outside tap.
            viewModel.logReadNowQuestionAnswered("Close")
        }
    }
}
