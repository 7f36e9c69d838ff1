/*
 * Sends the user from the mini chapters shop to the shop screen. It posts the screen's fragment id
 * and bundled params to the navigation flow, and errors are passed to e.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.toBundle

import gm.passion.app.util.extensions.e

internal class MiniChaptersShopViewModelGoToBillingScreen(
    private val model: MiniChaptersShopViewModel
) {
    suspend fun execute() {
        try {
            with(model) {
                shopScreenProvider.provideScreen().run {
                    params["book"] = book
                    params["chapter"] = chapter
                    // Here place is fixed instead of taken from the model, unlike the go back
                    // path.
                    params["place"] = "reading_modal"
                    params["is_show_facebook_reward_snackbar"] =
                        isShowFacebookLoginRewardToastInShopsUseCase()
                    _navigationFlow.postValue(fragmentId to params.toBundle())
                }
            }
        } catch (e: Exception) {
            e(e)
        }
    }
}
