package gm.passion.app.ui.v2.promotion.read_now

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ironsource.sdk.mediation.R
import gm.passion.app.ui.v2.compose.read_now.ReadNowBottomSheet
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize

class ReadNowRecommendationBottomSheetFragment : Hilt_ReadNowRecommendationBottomSheetFragment() {
    val viewModel: ReadNowBottomSheetViewModel by viewModels()
    private val controller by lazy { findNavController() }
    private val args: ReadNowRecommendationBottomSheetFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With no book argument the view model loads one itself; with a book, it becomes the
        // attribution book and fast onboarding is marked finished. This choice later decides which
        // close event onCloseTapped logs.
        if (args.book == null) {
            viewModel.fetchBook()
        } else {
            viewModel.setupAttributionBook(args.book!!)
            viewModel.setFastOnboardingFinished()
        }

        context?.let { ctx ->
            val color = ContextCompat.getColor(ctx, R.color.white)
            val decorView = activity?.window?.decorView

            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, so it is set only above
            // N_MR1 (25). Older versions keep the default navigation bar colour.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                activity?.window?.navigationBarColor = color
                // Assignment replaces every other systemUiVisibility flag instead of adding to
                // them.
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }


        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val book = viewModel.contentState
                    .collectAsStateWithLifecycle(lifecycleOwner = this@ReadNowRecommendationBottomSheetFragment)
                    .value.data
                // The loaded book takes priority over the argument. If neither has a cover, an
                // empty URL is passed on.
                val coverUrl = book?.coverUrl ?: args.book?.coverUrl
                val url = coverUrl?.let {
                    it.getCoverImageUrlWithSize(CellSizes.mediumCellSize)
                } ?: ""


                // Closing pops this sheet, then posts an empty result under the reminder key to
                // the activity's fragment manager. Confirming only calls openBook.
                ReadNowBottomSheet(
                    book = (book ?: args.book)?.copy(coverUrl = url),
                    onConfirm = {
                        viewModel.openBook()
                    },
                    onCloseTapped = {
                        if (viewModel.isAttributionBookSetup) {
                            viewModel.logReadNowAttributionQuestionAnswered("close")
                        } else {
                            viewModel.logReadNowQuestionAnswered("skip")

                        }
                        controller.popBackStack(
                        )
                        activity?.supportFragmentManager?.setFragmentResult(
                            "kay_daily_reward_streak_reminder",
                            bundleOf()
                        )

                    }
                )
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop run on every visibility change, so leaving and returning to the app
        // logs one close and one more display.
        viewModel.logScreenDisplayed(null, "sc_read_now3")
    }

    override fun onStop() {
        super.onStop()
        viewModel.logScreenClosed(bundleOf(), "sc_read_now3")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transparent background lets the composable draw its own shape. The window fills the
        // width and wraps its height.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // Show the sheet fully expanded once the dialog appears
        dialog?.setOnShowListener {
            (view.parent as? View)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        viewModel.navigationState.asLiveData()
            .observe(viewLifecycleOwner) {
                when (it) {
                    else -> Unit
                }
            }

        dialog?.setOnCancelListener {

        }
    }


}
