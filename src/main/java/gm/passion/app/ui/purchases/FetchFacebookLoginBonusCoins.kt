/*
 * Caches the Facebook login config's paid bonus in facebookFlowBonusCoins.
 */
package gm.passion.app.ui.purchases

suspend fun PurchasesViewModel2.fetchFacebookLoginBonusCoins() {
    val facebookLoginConfig = newFacebookLoginFlowDataConfigProvider.provideConfig()
    facebookFlowBonusCoins = facebookLoginConfig.paidBonus
}
