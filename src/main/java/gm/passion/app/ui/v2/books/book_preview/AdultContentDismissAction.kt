/*
 * Handles declining or closing the adult-content prompt, choosing its behaviour from a button id
 * fixed at construction. BTN_NO and BTN_CLOSE both log the same under-18 answer, hide the alert
 * and dispose its composition. Any other id falls to a third branch that does not dispose the
 * composition.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.view.View
import androidx.compose.ui.platform.ComposeView

internal class AdultContentDismissAction(
    private val whichBtnId: Int,
    private val fragment: BookPreviewFragmentV2,
    private val adultContentAlert: ComposeView,
) : () -> Unit {

    override fun invoke() {
        adultContentAlert.run {
            when (whichBtnId) {
                BTN_NO -> {
                    fragment.viewModel.logAdultContentQuestionAnswered(
                        option = "No, I am under 18"
                    )

                    visibility = View.GONE
                    disposeComposition()
                }
                // Close logs the same answer text as No, so the logged option alone does not
                // distinguish the two buttons.
                BTN_CLOSE -> {
                    fragment.viewModel.logAdultContentQuestionAnswered(
                        option = "No, I am under 18"
                    )

                    visibility = View.GONE
                    disposeComposition()
                }
                else -> {
                    // Any other id sets the book up and re-enables scrolling of the preview list
                    fragment.viewModel.setupBook(
                        fragment.args.book,
                        fragment
                    )
                    visibility = View.GONE
                    fragment.binding.rvList.isNestedScrollingEnabled = true
                }
            }
        }

    }

    /**
     * These are the ids AdultContentAlertContent passes; any value outside them reaches the else
     * branch.
     */
    companion object {
        const val BTN_NO = 0
        const val BTN_CLOSE = 1
    }
}
