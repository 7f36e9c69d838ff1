/*
 * Emits a navigation request to the reading tooltip screen through the view model's navigation
 * flow, passing a button count and the current reader theme.
 */
package gm.passion.app.ui.read

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.ReaderTheme

internal class StartReadingToolTipAction(
    private val model: ReadChapterViewModel
) {
    suspend operator fun invoke() {
        val navAction = R.id.action_readChapterFragment_to_readingToolTipFragment
        // Uses LIGHT when the background control flow holds null.
        val theme = model.backgroundControlFlow.value ?: ReaderTheme.LIGHT
        val navArgs = bundleOf(
            "btn_count" to "4",
            "theme" to theme
        )
        model._navDirectionsFlow.emit(Result.success(navAction to navArgs))
    }
}
