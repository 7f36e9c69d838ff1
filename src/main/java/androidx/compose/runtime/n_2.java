/*
 * One-argument function bound to a movable-content state; invoke casts its argument to
 * MovableContentStateReference and passes both to MovableContentState.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {
    public final MovableContentState a;

    public n_2(MovableContentState state) {
        this.a = state;
    }

    @Override
    public final Object invoke(Object reference) {
        return MovableContentState.a(this.a, (MovableContentStateReference) reference);
    }
}
