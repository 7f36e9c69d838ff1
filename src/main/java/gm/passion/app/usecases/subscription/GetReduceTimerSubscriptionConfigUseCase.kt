/*
 * Only holds a SubscriptionReduceTimerConfigProvider as a public property and declares no methods.
 */
package gm.passion.app.usecases.subscription

import gm.passion.app.domain.providers.SubscriptionReduceTimerConfigProvider

class GetReduceTimerSubscriptionConfigUseCase(
    val configProvider: SubscriptionReduceTimerConfigProvider
) {
}
