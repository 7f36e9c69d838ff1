/*
 * Opens the provider's shop screen with book and chapter, with place fixed to "reading_modal". If
 * an exception is thrown, it goes to e and no navigation is posted.
 */
package gm.passion.app.ui.purchases

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.toBundle

suspend fun MiniShop2ViewModel.runGoToBillingScreen() {
    try {
        val configuration = shopScreenProvider.provideScreen()
        configuration.params["book"] = book
        configuration.params["chapter"] = chapter
        configuration.params["place"] = "reading_modal"
        _navigationFlow.postValue(Pair(configuration.fragmentId, configuration.params.toBundle()))
    } catch (e: Exception) {
        e(e)
    }
}
