/*
 * Composable-style function capturing a holder, key, content function and int; invoke adds the
 * composer and the unboxed int argument and forwards all six to SaveableStateHolderImpl.g.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    public final SaveableStateHolderImpl a;
    public final Object b;
    public final Function2 c;
    public final int d;

    public i_2(SaveableStateHolderImpl holder, Object key, Function2 content, int changed) {
        this.a = holder;
        this.b = key;
        this.c = content;
        this.d = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The captured d precedes the invoke int, and a null or non-Integer second argument fails
        // at unboxing.
        return SaveableStateHolderImpl.g(this.a, this.b, this.c, this.d, (Composer) composer, ((Integer) changed).intValue());
    }
}
