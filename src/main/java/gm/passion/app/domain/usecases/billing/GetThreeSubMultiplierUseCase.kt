/*
 * Returns the multiplier of the first config entry whose product id contains productId, else 2.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider

class GetThreeSubMultiplierUseCase(private val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider) {
    suspend operator fun invoke(productId: String): Int {
        return threeSubV2DataConfigProvider.provideConfig()
            .multiplier.find {
                // Substring match, so a shorter productId can match several entries, and list
                // order decides.
                it.productId.contains(productId)
            }?.multiplier ?: 2
    }
}
