/*
 * Switches the view model's content flow to Loading while keeping its current data, so the
 * previous content stays available during a reload.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.data.Result
import gm.passion.app.data.Status

class FetchDataCoroutine(private val model: ListenAudioBookViewModel) {
    suspend operator fun invoke() {
        val existing = model._contentFlow.value.data
        model._contentFlow.value = Result(status = Status.Loading, data = existing)
    }
}
