/*
 * Asks the fragment's view model to unlock a chapter, as a suspend call.
 */
package gm.passion.app.ui.v2.audio_books

class ListenAudioBookUnlockChapter(
    private val fragment: gm.passion.app.ui.v2.audio_books.ListenAudioBookFragment,
) {
    
    suspend operator fun invoke() {
        fragment.viewModel
            .unlockChapter()
    }
}
