/*
 * Fetches the next chapter unless content is still loading or no chapter is set.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Status

internal suspend fun ListenAudioBookViewModel.navigateToNextChapter() {
    if (_contentFlow.value.status != Status.Loading) {
        chapter?.let { fetchNextChapter(it) }
    }
}
