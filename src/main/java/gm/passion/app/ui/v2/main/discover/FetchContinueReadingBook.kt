/*
 * Fetches the continue-reading book through the model's use case and posts it as a success result.
 */
package gm.passion.app.ui.v2.main.discover

import gm.passion.app.data.Result
import gm.passion.app.util.extensions.e

internal suspend fun fetchContinueReadingBook(model: DiscoverV2ViewModel) {
    try {
        val continueReadingBook = model.fetchContinueReadingBookUseCase()
        model._continueReadingBook.postValue(Result.success(continueReadingBook))
    } catch (ex: Exception) {
        // A failure is only logged and nothing is posted, so observers keep any earlier value.
        e("Cant fetch continue reading book")
    }
}
