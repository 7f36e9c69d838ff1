package gm.passion.app.domain.usecases.billing

class HasActiveTrialSubscriptionUseCase(private val subscriptionUseCase: SubscriptionUseCase) {
}
