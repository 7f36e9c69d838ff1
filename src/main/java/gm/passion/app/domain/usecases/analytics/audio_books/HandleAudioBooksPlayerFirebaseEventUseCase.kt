/*
 * Holds an analytics client and a coroutine scope but defines no methods, so it sends no events.
 */
package gm.passion.app.domain.usecases.analytics.audio_books

import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import kotlinx.coroutines.CoroutineScope

class HandleAudioBooksPlayerFirebaseEventUseCase(
    val mpAudioBookAnalytics: MPAudioBookAnalytics,
    private val scope: CoroutineScope,
) {
}
