/*
 * Holds one SingleLiveEvent, created in the constructor and exposed through a public final field;
 * nothing here posts to it.
 */
package gm.passion.app.domain.usecases.onboarding;

import gm.passion.app.util.SingleLiveEvent;

public final class SubscriptionOnBoardingUseCase {
    public final SingleLiveEvent _eventsFlow;

    public SubscriptionOnBoardingUseCase() {
        final SingleLiveEvent eventsFlow = new SingleLiveEvent();
        this._eventsFlow = eventsFlow;
    }
}
