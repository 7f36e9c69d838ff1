/*
 * Loads rewards content in stages: loading, then special offers, then recommended books with the
 * subscription-banner flag. Errors go to the error flow and an error state.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.e

import gm.passion.app.data.Result
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.ErrorDataClass

import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable


import gm.passion.app.util.extensions.safeLaunch

suspend fun RewardsViewModel.fetchContent() {
    _contentFlow.value = Result.loading()
    // Runs in its own coroutine, so a slow or failing continue-reading fetch does not hold up or
    // fail the offers and books below.
    viewModelScope.safeLaunch { fetchContinueReadingBook() }
    try {
        val offers = getSpecialOffers()
        // Show the offers first, keeping any recommendations already loaded
        _contentFlow.value = Result.success(RewardsUiState(offers, _contentFlow.value.data?.recommendedBooks.orEmpty(), false))

        val books = getRecommendedBooks()
        _contentFlow.value = Result.success(RewardsUiState(offers, books, showSubscriptionBanner()))
    } catch (e: Exception) {
        // The flag says whether offers were already shown, so it can shape the error type; a null
        // type means nothing is emitted to _errFlow.
        e.getPurchaseErrorTypeByThrowable(contentState.value.data?.specialOffers?.isNotEmpty() ?: false)?.let {
            _errFlow.emit(ErrorDataClass(it.getMessageByErrorMessageType(), "sc_rewards", it))
        }
        e(e)
        _contentFlow.value = Result.error(e)
    }

    // Runs after both the success and the error path, so the coin balance is refreshed either way.
    val balance = CoinBalance(profileSharedPref.getCoins())
    balanceFlowHolder.updateBalance(balance)
}
