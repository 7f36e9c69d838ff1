/*
 * Shows a full-width dialog confirming that a trial has started, for the book and chapter passed
 * as navigation arguments. The arguments feed two analytics paths. onStart and onStop log the
 * screen as displayed and closed each time the dialog becomes visible or hidden. onViewCreated
 * logs one trial_shown event per created view. The only button pops the dialog off the navigation
 * back stack, and the analytics objects are reached through TrialStartedViewModel.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.TrialStartedDialogBinding
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

@AndroidEntryPoint
class TrialStartedDialog : Hilt_TrialStartedDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the theme is fixed here; the window background and size are overridden later in
        // onViewCreated, once the dialog window exists.
        return Dialog(requireActivity(), R.style.FlareThemePurple)
    }

    /**
     * Assigned in onCreateView, so only callbacks that run after it, such as onViewCreated, may
     * read it without an uninitialized-property failure.
     */
    lateinit var binding: TrialStartedDialogBinding
    private val viewModel: TrialStartedViewModel by viewModels()
    /**
     * Resolved lazily from the fragment arguments through TrialStartedDialogArgs.fromBundle, so a
     * missing book or chapter key fails on first access.
     */
    private val args: TrialStartedDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TrialStartedDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun onStart() {
        super.onStart()
        // Screen parameters are the navigation arguments packed into a bundle
        val bundle = Bundle()
        // The check is on the Book class, not on the value, so the same branch runs every time; a
        // null book is still stored, as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
            bundle.putParcelable("book", args.book as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
            bundle.putSerializable("book", args.book as Serializable?)
        } else {
            throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Chapter::class.java)) {
            bundle.putParcelable("chapter", args.chapter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
            bundle.putSerializable("chapter", args.chapter as Serializable?)
        } else {
            throw UnsupportedOperationException(Chapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only the trimmed bundle reaches analytics, under the same screen name that onStop uses,
        // so the opened and closed events pair up.
        val trimmed = bundle.trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(trimmed, "sc_trial_started")
    }

    override fun onStop() {
        super.onStop()
        // No parameters are sent on close; the screen name alone links this event to the display
        // event from onStart.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_trial_started")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied only when the fragment is shown as a dialog with a window; back presses and
        // outside taps may then dismiss it.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                isCancelable = true
                // A transparent window background lets the layout's own background show instead of
                // the theme's frame.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The dialog spans the full screen width, and its height follows the content.
                window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }

        binding.btGreat.setDebouncingOnClickListener {
            // Popping the back stack closes the dialog, which in turn leads to onStop and its
            // close event.
            findNavController().popBackStack()
        }

        val book = args.book
        val chapter = args.chapter
        // Unlike the onStart log, this fires once per created view. Any missing book or chapter
        // field is sent as an empty string, so a null chapter gives an empty chapter_id and an
        // empty chapter_num.
        viewModel.analytics.analytics.logEvent(
            "trial_shown",
            mapOf(
                "place" to "reading",
                "book_id" to (book?.bookId ?: ""),
                "book_name" to (book?.name ?: ""),
                "chapter_id" to (chapter?.chapterId ?: ""),
                "chapter_num" to (chapter?.position ?: "")
            )
        )
    }

}
