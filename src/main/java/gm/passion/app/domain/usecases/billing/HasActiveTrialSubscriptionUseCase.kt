/*
 * Holds a SubscriptionUseCase but declares no behavior of its own.
 */
package gm.passion.app.domain.usecases.billing

class HasActiveTrialSubscriptionUseCase(val subscriptionUseCase: SubscriptionUseCase) {
}
