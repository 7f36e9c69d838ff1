/*
 * Loads the continue-reading book and posts it to _continueReadingBook as a success; on failure it
 * only logs and posts nothing.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result

suspend fun RewardsViewModel.fetchContinueReadingBook() {
    try {
        val result = fetchContinueReadingBookUseCase()
        _continueReadingBook.postValue(Result.success(result))
    } catch (e: Exception) {
        e("Cant fetch continue reading book")
    }
}
