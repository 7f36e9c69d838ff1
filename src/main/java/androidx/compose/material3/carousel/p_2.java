/*
 * One-argument function capturing a KeylineList and a float; invoke casts its argument to
 * KeylineListScope and returns StrategyKt.b called with list, float and scope.
 */
package androidx.compose.material3.carousel;

import kotlin.jvm.functions.Function1;

public final class p_2 implements Function1 {
    public final KeylineList a;
    public final float b;

    public p_2(KeylineList keylineList, float value) {
        this.a = keylineList;
        this.b = value;
    }

    @Override
    public final Object invoke(Object scope) {
        return StrategyKt.b(this.a, this.b, (KeylineListScope) scope);
    }
}
