/*
 * Wraps a previous-chapter click so it runs only while the button is enabled.
 */
package gm.passion.app.ui.v2.compose.audio_books

private class PrevChapterClick(
    val isPrevBtnDisabled: Boolean,
    val onPrevChapterClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (!isPrevBtnDisabled) onPrevChapterClick()
    }
}
