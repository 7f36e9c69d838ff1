/*
 * Loads the previous chapter by handing the book, previousId and current position to fetchData.
 * Any exception thrown on the way is logged, not rethrown.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Status

suspend fun ListenAudioBookViewModel.openPreviousChapter() {
    // Taps while content is loading are ignored, so no second fetch starts during one in flight.
    if (_contentFlow.value.status != Status.Loading) {
        try {
            book?.also { myBook ->
                chapter?.also { myChapter ->
                    logOfferClosed()
                    // A null or blank previousId fetches nothing and leaves isInit as it was.
                    myChapter.previousId?.also { previousId ->
                        if (previousId.isNotBlank()) {
                            isInit = false
                            fetchData(
                                myBook,
                                previousId,
                                myChapter.position
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            e(exception)
        }
    }
}
