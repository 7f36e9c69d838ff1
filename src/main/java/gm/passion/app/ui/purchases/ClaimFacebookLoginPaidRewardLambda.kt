/*
 * Grants the Facebook login bonus after a 10 ms pause. It marks the reward as claimed in shared
 * preferences, adds the bonus coins and publishes the new balance and a success signal. It then
 * logs the claim to analytics along with the current book and chapter.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.core.purchases.models.MPRewardType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ClaimFacebookLoginPaidRewardLambda(
    private val model: PurchasesViewModel2,
    private val id: String?,
    private val product: Product?): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(10L)
        // The claimed flag is written before the coins are added, so if the increment throws, the
        // reward still counts as claimed.
        model.mpLoginFlowSharedPref.sharedPref
            .edit()
            .putBoolean(
                "KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED",
                true
            )
            .apply()
        val int = model.facebookFlowBonusCoins
        // The returned total replaces the shown balance.
        val newBalance = model.profileManager.incrementCoins(int)
        model.balanceFlowHolder.updateBalance(CoinBalance(newBalance))
        model._showSuccessClaimFacebookLoginBonusCoins.emit(true)
        // Falls back to the given id when the product has no package identifier
        val identifier = product?.product?.identifier ?: id.orEmpty()
        // The book id, book name and chapter position are passed through even when null, and the
        // chapter position is widened to Long.
        model.mpPurchaseAnalytics.logRewardClaimed(
            identifier,
            MPRewardType.PURCHASE,
            int,
            model.book?.bookId,
            model.book?.name,
            model.chapter?.position?.toLong(),
            "facebook_bonus",
        )
    }
}
