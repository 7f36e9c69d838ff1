package gm.passion.app.ui.subscription

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.engage_user_reviews.make_us_better.MakeUsBetterBottomSheet

/**
 * The reader's "make us better" sheet, shown in [view] after the local rate-us flow asks for it:
 * the typed feedback lives in the fragment's sheet view model, an answer (the feedback, or
 * "maybe later") is logged, and the sheet's view is hidden when it closes. [classId] 1 is the
 * reader's piece, the one its result listener sets as content.
 */
class Subscriptions21ViewModelPurchaseItem12(
    private val fragment: ReadChapterFragment,
    private val view: ComposeView,
    private val classId: Int,
) {

    @Composable
    operator fun invoke() {
        val model = fragment.makeUsBetterBottomSheetViewModel
        MakeUsBetterBottomSheet(
            onDismissRequest = { view.visibility = View.GONE },
            onSubmit = {
                model.logMakeUsBetterQuestionAnswered(model.userFeedBack)
                view.visibility = View.GONE
            },
            onMaybeLater = {
                model.logMakeUsBetterQuestionAnswered("maybe later")
                view.visibility = View.GONE
            },
            onValueChanged = { model.userFeedBack = it },
            value = model.userFeedBack,
        )
    }
}
