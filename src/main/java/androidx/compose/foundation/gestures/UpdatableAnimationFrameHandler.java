/*
 * Pairs an UpdatableAnimationState with a Function1 callback; invoke casts its argument to Long
 * and passes state, callback and that value to UpdatableAnimationState.a, returning its result.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class UpdatableAnimationFrameHandler implements Function1 {
    public final UpdatableAnimationState animationState;
    public final Function1 callback;

    public UpdatableAnimationFrameHandler(UpdatableAnimationState updatableAnimationState, Function1 function1) {
        this.animationState = updatableAnimationState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        return UpdatableAnimationState.a(this.animationState, this.callback, (Long) p1);
    }
}
