/*
 * One-argument function bound to a movable-content reference; invoke casts its argument to
 * NestedMovableContent and passes both to NestedContentMap.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    public final MovableContentStateReference a;

    public o_2(MovableContentStateReference reference) {
        this.a = reference;
    }

    @Override
    public final Object invoke(Object content) {
        return NestedContentMap.a(this.a, (NestedMovableContent) content);
    }
}
