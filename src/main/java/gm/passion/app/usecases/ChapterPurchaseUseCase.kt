/*
 * Reports whether the bottom purchase modal should be shown. It returns true only when the
 * provided config has both an identifier and an offeringId.
 */
package gm.passion.app.usecases

import gm.passion.app.domain.providers.PurchasesModalConfigProvider

class ChapterPurchaseUseCase internal constructor(
    private val modalConfigProvider: PurchasesModalConfigProvider
) {
    suspend fun showBottomPurchaseModal(): Boolean {
        val config = modalConfigProvider.provideConfig()
        return config.identifier != null && config.offeringId != null
    }
}
