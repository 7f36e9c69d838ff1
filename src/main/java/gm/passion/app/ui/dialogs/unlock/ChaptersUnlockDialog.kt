/*
 * Shows a bottom-sheet dialog for unlocking a book's chapters. It copies its navigation arguments
 * into the view model, starts the content fetch on the view model's IO dispatcher, and fills up to
 * three rows and a balance label from the content state. Tapping a row logs an event and asks the
 * view model to buy that row's option by index. A successful unlock state posts the unlocked count
 * to the activity and closes the dialog. Navigation requests are followed only from the unlock
 * tab, and lifecycle callbacks log open and close analytics.
 */
package gm.passion.app.ui.dialogs.unlock

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.toBundle

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.ViewBpTitleBinding
import gm.passion.app.ui.dialogs.unlock.views.ChaptersUnlockRowView

import java.lang.ref.WeakReference

import gm.passion.app.util.extensions.handleResourceData

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class ChaptersUnlockDialog : Hilt_ChaptersUnlockDialog() {
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the dialog and is shared by
     * every observer set up in onViewCreated.
     */
    private val viewModel: ChaptersUnlockViewModel by viewModels()
    /**
     * Read in onStart for analytics and in onViewCreated to seed the view model.
     */
    private val args: ChaptersUnlockDialogArgs by navArgs()
    /**
     * Resolved on first use, which happens inside observers registered after the view exists.
     */
    private val controller by lazy { findNavController() }

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewBpTitleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewBpTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same name that onViewCreated adds, so the logger's screen entry is paired
        // with the view's lifetime.
        viewModel.navListLoggerManager.removeScreen("Chapters Download Modal")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background logs another display event,
        // matched by the close event in onStop.
        val bundle = args.toBundle().trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(
            bundle,
            "sc_chapters_unlock"
        )

        // Fragments run onViewCreated before onStart, so place is already copied from the
        // arguments and "default" applies only when that argument is null.
        val place = viewModel.place ?: "default"
        viewModel.navigationAnalytics.logUnlockChaptersNavigation("open", place)
    }

    override fun onStop() {
        super.onStop()
        // The close event carries an empty bundle, while the display event carries the trimmed
        // arguments.
        val bundle = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(
            bundle,
            "sc_chapters_unlock"
        )

        val place = viewModel.place ?: "default"
        viewModel.navigationAnalytics.logUnlockChaptersNavigation("exit", place)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The weak reference lets the view model reach this fragment without keeping it alive
        // after the dialog is destroyed.
        viewModel.weakFragment = WeakReference(this@ChaptersUnlockDialog)
        viewModel.navListLoggerManager.addScreen("Chapters Download Modal")
        dialog?.setOnShowListener {
            // Show the sheet fully expanded
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog?.window?.let {
            // The transparent window background and the MATCH_PARENT by WRAP_CONTENT layout make
            // the sheet span the screen width and take the height of its rows.
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // asLiveData observed with viewLifecycleOwner stops the row updates once the view is
        // destroyed.
        viewModel.contentState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData {
                // Fill the three unlock rows in order
                it.list.withIndex().forEach { (index, data) ->
                    binding.tvGenre.text = it.balance.toString()

                    // Each index maps to a fixed row: 0 to rootView, 1 to tvAuthorName and 2 to
                    // tvBookTitle. Entries past index 2 are ignored, and a shorter list leaves the
                    // remaining rows unchanged.
                    when (index) {
                        0 -> {
                            (binding.rootView as ChaptersUnlockRowView).setTitleText(data.title)
                            (binding.rootView as ChaptersUnlockRowView).setSubTitleText(data.subTitle)
                            (binding.rootView as ChaptersUnlockRowView).setPriceText(data.price.toString())
                            (binding.rootView as ChaptersUnlockRowView).setTotalChaptersPriceText(data.totalPrice)
                            (binding.rootView as ChaptersUnlockRowView).setViewCallback {
                                // Logs the option's chapter count, or -1 when chaptersList is
                                // null. For example, an option with 5 chapters logs 5.
                                viewModel.logDownloadChapterEvent(data.chaptersList?.size ?: -1)
                                // The row index is passed with the data, so the view model gets
                                // both the position and the option.
                                viewModel.purchaseItem(index, data)
                            }
                        }

                        1 -> {
                            (binding.tvAuthorName as ChaptersUnlockRowView).setTitleText(data.title)
                            (binding.tvAuthorName as ChaptersUnlockRowView).setSubTitleText(data.subTitle)
                            (binding.tvAuthorName as ChaptersUnlockRowView).setPriceText(data.price.toString())
                            (binding.tvAuthorName as ChaptersUnlockRowView).setTotalChaptersPriceText(data.totalPrice)
                            (binding.tvAuthorName as ChaptersUnlockRowView).setViewCallback {
                                viewModel.logDownloadChapterEvent(data.chaptersList?.size ?: -1)
                                viewModel.purchaseItem(index, data)
                            }
                        }

                        2 -> {
                            (binding.tvBookTitle as ChaptersUnlockRowView).setTitleText(data.title)
                            (binding.tvBookTitle as ChaptersUnlockRowView).setSubTitleText(data.subTitle)
                            (binding.tvBookTitle as ChaptersUnlockRowView).setPriceText(data.price.toString())
                            (binding.tvBookTitle as ChaptersUnlockRowView).setTotalChaptersPriceText(data.totalPrice)
                            (binding.tvBookTitle as ChaptersUnlockRowView).setViewCallback {
                                viewModel.logDownloadChapterEvent(data.chaptersList?.size ?: -1)
                                viewModel.purchaseItem(index, data)
                            }
                        }
                    }
                }
            }
        )

        viewModel.navigationState.observe(viewLifecycleOwner) { pair ->
            when (controller.currentDestination?.id) {
                // Requests arriving while any other destination is current are dropped, which
                // keeps them from being applied from the wrong screen.
                R.id.unlockTabFragment -> {
                    controller.navigate(
                        pair.first,
                        pair.second
                    )
                }
            }
        }

        viewModel.chaptersUnlockState.observe(
            viewLifecycleOwner,
            handleResourceData { list ->
                activity?.let {
                    // Posted on the activity's fragment manager under "key_chapters_update", so a
                    // listener there receives the unlocked count, for example 3 for a three-item
                    // list.
                    it.supportFragmentManager.setFragmentResult(
                        "key_chapters_update",
                        bundleOf("chapters" to list.size)
                    )
                }
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws
                // after the state has been saved.
                dismissAllowingStateLoss()
            }
        )

        // The arguments are copied into the view model before the fetch starts, so its later work
        // can read book, chapter and place.
        val arguments = this@ChaptersUnlockDialog.args
        viewModel.book = arguments.book
        viewModel.chapter = arguments.chapter
        viewModel.place = arguments.place

        // The fetch runs only when both the book and its bookId are non-null. Otherwise an error
        // is logged and the rows stay unfilled.
        arguments.book?.bookId?.let { bookId ->
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.fetchContent(bookId)
            }
        } ?: Timber.e(IllegalStateException("bookId should not be null"))
    }
}
