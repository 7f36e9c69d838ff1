/*
 * Wraps a captured one-argument block as a two-argument function whose invoke passes the block,
 * the value and the second argument cast to Unit to Updater.a.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class B_2 implements Function2 {
    public final Function1 a;

    public B_2(Function1 block) {
        this.a = block;
    }

    @Override
    public final Object invoke(Object value, Object unit) {
        return Updater.a(this.a, value, (Unit) unit);
    }
}
