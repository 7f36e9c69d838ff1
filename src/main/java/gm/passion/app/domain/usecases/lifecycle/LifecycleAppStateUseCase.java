/*
 * Creates one SingleLiveEvent in the constructor and exposes that same instance through both
 * public fields, so anything posted or observed through either field goes through the other.
 */
package gm.passion.app.domain.usecases.lifecycle;

import gm.passion.app.util.SingleLiveEvent;

public final class LifecycleAppStateUseCase {
    public final SingleLiveEvent _lifecycleState;
    public final SingleLiveEvent lifecycleState;

    public LifecycleAppStateUseCase() {
        final SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this._lifecycleState = singleLiveEvent;
        this.lifecycleState = singleLiveEvent;
    }
}
