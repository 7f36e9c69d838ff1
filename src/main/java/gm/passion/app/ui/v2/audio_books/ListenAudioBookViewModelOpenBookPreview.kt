/*
 * Asks the preview provider for a destination for the listening place, logs the preview, and emits
 * the destination's fragment id with its params as a bundle.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.toBundle

import gm.passion.app.data.Result

suspend fun ListenAudioBookViewModel.openBookPreview() {
    // book is nullable, so the literal is a Map<String, Any?>. The unchecked cast lets it pass as
    // Map<String, Any>.
    @Suppress("UNCHECKED_CAST")
    val destination = bookPreviewScreenProvider.provideScreen(
        mapOf(
            "place" to "listening",
            "book" to book,
            "section" to "listening",
            "source" to 0
        ) as Map<String, Any>
    )
    mpBookPreviewAnalytics.logBookPreview(
        book?.name.orEmpty(),
        book?.bookId.orEmpty()
    )
    _navDirectionsFlow.emit(
        Result.success(
            destination.fragmentId to destination.params.toBundle()
        )
    )
}
