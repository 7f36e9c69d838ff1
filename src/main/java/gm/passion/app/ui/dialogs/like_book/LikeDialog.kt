/*
 * Shows a full-screen prompt asking the reader to like or dislike a book, records the answer
 * through LikeViewModel, and logs analytics for the screen and the question. onViewCreated
 * registers the screen, logs the question, wires the tap-outside close and both rating buttons,
 * and observes the view model's save result. A true result posts a fragment result and fades the
 * dialog out before dismissing it. onStart and onStop log display and close, and onDestroyView
 * removes the screen from the nav logger and posts an empty result to the activity.
 */
package gm.passion.app.ui.dialogs.like_book

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.DialogLikeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class LikeDialog : Hilt_LikeDialog() {

    val args: LikeDialogArgs by navArgs()
    val viewModel: LikeViewModel by viewModels()

    lateinit var binding: DialogLikeBinding

    private val controller by lazy { findNavController() }

    /**
     * Starts the view fully transparent and fades it in over ANIM_DURATION (400 ms).
     * translationY(0f) only moves the view if it was offset beforehand.
     */
    fun animateViewAppearing(view: View) {
        view.alpha = 0f
        view.animate()
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(ANIM_DURATION)
            .alpha(1F)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 here adds no theme, so the dialog's look comes from the style passed in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_NonPaidSubscription)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLikeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same "Like Modal" name as addScreen in onViewCreated, so the entry added there
        // is the one removed.
        viewModel.navListLoggerManager.removeScreen("Like Modal")
        hideUnderlyingDialog()
    }

    private fun hideUnderlyingDialog() {
        // Posts on the activity's fragment manager rather than this fragment's, so an
        // activity-level listener for RETRY_REQUEST_KEY hears about it each time this view is
        // destroyed, whatever the answer was.
        activity?.supportFragmentManager?.setFragmentResult(
            RETRY_REQUEST_KEY,
            bundleOf()
        )
    }

    override fun onStart() {
        super.onStart()
        // Copies the nav arguments into a bundle that is trimmed before being logged with
        // SCREEN_NAME.
        val bundle = Bundle().apply {
            putParcelable("book", args.book)
            putBoolean("isOfferOnReadingExit", args.isOfferOnReadingExit)
            putParcelable("chapter", args.chapter)
        }
        viewModel.screensAnalytics.logScreenDisplayed(
            bundle = bundle.trimNavArgsBundle(),
            screen = SCREEN_NAME
        )
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including after an answer or when the app goes to the background.
        // The book is marked dismissed only when the dialog was offered on reading exit.
        if (args.isOfferOnReadingExit) {
            viewModel.markBookLikeDismissed(args.book)
        }
        viewModel.screensAnalytics.logScreenClosed(
            bundle = bundleOf(),
            screen = SCREEN_NAME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Like Modal")

        // Must be set before the question is logged, because book_name is read from
        // viewModel.book. A null book gives an empty name.
        viewModel.book = args.book

        viewModel.questionAnalytics.logQuestionShown(
            id = "rate_story",
            text = "Rate Story",
            option = "close / like / dislike",
            customProperties = mapOf("book_name" to (viewModel.book?.name ?: "")),
            type = "option"
        )

        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        hideSystemUi(view)

        // Filling the whole screen means taps outside the buttons land on binding.root and close
        // the dialog.
        dialog?.window?.let { window ->
            isCancelable = true
            window.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.color.like_dialog_background))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        controller.previousBackStackEntry?.destination?.id

        // Tapping outside the buttons closes the dialog
        binding.root.setDebouncingOnClickListener {
            // Logs "close" and dismisses only while this dialog is still the current destination,
            // so a tap arriving after navigation has moved on does nothing.
            if (controller.currentDestination?.id == R.id.likeDialog) {

                viewModel.logRateStoryAnswered("close")

                dismiss()
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.saveResultFlow.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData(onSuccess = { liked: Boolean ->
                if (liked) {
                    // On a true result, the dialog posts the result, waits NICE_DELAY (150 ms),
                    // then fades the root out over 200 ms and dismisses when the fade ends. That
                    // is roughly 350 ms after the result arrives.
                    setFragmentResult(TO_NEWS_SHOW_REQUEST_KEY, bundleOf(TO_NEWS_SHOW_REQUEST_KEY_PARAM to true))
                    lifecycleScope.launch {
                        delay(NICE_DELAY)
                        binding.root.animate().alpha(0F).setDuration(200L).setInterpolator(AccelerateDecelerateInterpolator()).withEndAction { dismiss() }
                    }
                }
            }))

        binding.btRateLike.setOnClickListener {
            // Disables both buttons on the first tap, so only one answer is sent per view.
            binding.btRateLike.isEnabled = false
            binding.btRateDislike.isEnabled = false
            viewModel.likeBook(args.book)
            viewModel.logRateStoryAnswered("like")

            context?.let {context ->
                binding.ivLike.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_rate_like_selected))
            }

        }

        // Mirrors the like button, but logs before calling the view model and shows the selected
        // dislike icon.
        binding.btRateDislike.setOnClickListener {
            binding.btRateLike.isEnabled = false
            binding.btRateDislike.isEnabled = false
            viewModel.logRateStoryAnswered("dislike")
            viewModel.dislikeBook(args.book)
            context?.let {context ->
                binding.ivDislike.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_rate_dislike_selected)
                )
            }
        }

        // All four views fade in at the same time, each starting from alpha 0.
        animateViewAppearing(binding.tvRate)
        animateViewAppearing(binding.tvRateAddition)
        animateViewAppearing(binding.btRateLike)
        animateViewAppearing(binding.btRateDislike)
    }

    companion object {
        private const val ANIM_DURATION = 400L
        const val SCREEN_NAME = "sc_rate_book"
        /**
         * Matches the key posted by hideUnderlyingDialog.
         */
        const val RETRY_REQUEST_KEY = "key_retry_to_show_daily_reminder_dialog"

        /**
         * TO_NEWS_SHOW_REQUEST_KEY is posted with TO_NEWS_SHOW_REQUEST_KEY_PARAM set to true after
         * a like.
         */
        const val TO_NEWS_SHOW_REQUEST_KEY = "rate_dialog_update"
        const val TO_NEWS_SHOW_REQUEST_KEY_PARAM = "rate_dialog_update_param"
        private const val NICE_DELAY = 150L
    }
}
