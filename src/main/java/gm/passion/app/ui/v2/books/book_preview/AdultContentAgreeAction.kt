/*
 * Handles agreement to the adult-content prompt: stores the consent flag, opens the audio or text
 * book depending on isListenable, logs the answer, then hides and tears down the alert view.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.view.View
import androidx.compose.ui.platform.ComposeView

internal class AdultContentAgreeAction(
    private val fragment: BookPreviewFragmentV2,
    private val isListenable: Boolean,
    private val adultContentAlert: ComposeView,
) : () -> Unit {

    override fun invoke() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the flag is visible before the book opens.
        fragment.viewModel.mpProfileConfigSharedPref.sharedPref.edit()
            .putBoolean("KEY_IS_USER_GIVE_AGREEMENT_FOR_BOOK_CONTENT", true)
            .apply()

        if (isListenable) {
            fragment.viewModel.runOpenAudioBook()
        } else {
            fragment.viewModel.runOpenBook()
        }

        fragment.viewModel.logAdultContentQuestionAnswered("Yes, I am 18+")

        adultContentAlert.run {
            visibility = View.GONE
            disposeComposition()
        }
    }
}
