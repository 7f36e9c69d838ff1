/*
 * A full-screen, transparent dialog fragment that shows one book loaded by its view model and lets
 * the user start reading it or leave. The view model's contentState fills the cover, title and
 * author, or shows a toast on error. fetchData runs only after the observer is registered. onStart
 * and onStop log the screen being shown and closed. "Read now" opens the reading screen only while
 * this dialog is still the current destination; the exit text and cancelling both navigate up.
 */
package gm.passion.app.ui.dialogs.exit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrExitScreenBinding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.toast

@AndroidEntryPoint
class ExitScreenDialog : Hilt_ExitScreenDialog() {

    val viewModel: ExitScreenViewModel by viewModels()
    private val controller by lazy {
        findNavController()
    }

    private var _binding: FrExitScreenBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FrExitScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.logScreenDisplayed(null)

    }

    override fun onStop() {
        super.onStop()
        viewModel.logScreenClosed(bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // With no window, the dialog is not made cancelable and keeps its default background
            // and size.
            val window = this.window ?: return@apply
            isCancelable = true
            // A transparent background and match-parent size let the layout cover the whole
            // screen.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        
        dialog?.setOnShowListener {
            // The bars are hidden once the dialog is shown. If no insets controller is returned,
            // the call is skipped.
            ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.systemBars())
        }
        
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.contentState.observe(viewLifecycleOwner, {
            when {
                it.status == Status.Success -> {
                    // A success without a book leaves the views as they were.
                    val book = it.data?.book ?: return@observe
                  
                    // The cover URL is sized for a medium cell, and the dp_72 dimension is passed
                    // to loadImage as whole pixels.
                    binding.ivBookCover.loadImage(
                        book.coverUrl?.getCoverImageUrlWithSize(CellSizes.mediumCellSize),
                        binding.ivBookCover.resources.getDimension(R.dimen.dp_72).toInt()
                    )
                    binding.tvBookTitle.text = book.name
                    binding.tvBookSubTitle.text = book.author?.name
                }
                it.status == Status.Error -> {
                    // A null error message falls back to the generic string.
                    context?.toast(it.message ?: getString(R.string.something_went_wrong))
                }
                it.status == Status.Loading -> {
                }
            }
        })
        
        viewModel.fetchData()

        // The click is debounced and does nothing while no book is selected.
        binding.btReadNow.setDebouncingOnClickListener {
            viewModel.selectedBook?.let { book ->
                if (controller.currentDestination !=null && controller.currentDestination!!.id == R.id.exitScreenDialog) {
                    viewModel.logReadNowQuestionAnswered(option = "Start Reading")
                    // Only the book is passed, so chapterId is null, index is -1 and source is 3.
                    controller.navigate(
                        ExitScreenDialogDirections.actionExitScreenDialogToReadChapterFragment(book)
                    )
                }
            }
        }
        binding.tvExit.setOnClickListener {
            controller.navigateUp()
        }
        // A back press or outside touch cancels the dialog and pops it like the exit text.
        dialog?.setOnCancelListener { controller.navigateUp() }

    }


}
