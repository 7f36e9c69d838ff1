package gm.passion.app.ui.subscription

suspend  fun Subscriptions21ViewModel.`logCloseEventWithSideEffects`() {
    // Increment Sub4 cancel counter
    incrementSub4CancelCounterUseCase.incrementSub4CancelCounter()
}
