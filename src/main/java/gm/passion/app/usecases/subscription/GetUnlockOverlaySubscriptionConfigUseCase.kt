/*
 * Only holds an UnlockOverlaySubscriptionConfigProvider as a public property and declares no
 * methods.
 */
package gm.passion.app.usecases.subscription

import gm.passion.app.domain.providers.UnlockOverlaySubscriptionConfigProvider

class GetUnlockOverlaySubscriptionConfigUseCase(
    val configProvider: UnlockOverlaySubscriptionConfigProvider
) {
}
