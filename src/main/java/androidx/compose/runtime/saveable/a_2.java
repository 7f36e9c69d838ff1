/*
 * Two-argument function holding a save function; invoke casts its first argument to SaverScope and
 * passes the save function, scope and value to ListSaverKt.a.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    public final Function2 a;

    public a_2(Function2 save) {
        this.a = save;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        return ListSaverKt.a(this.a, (SaverScope) scope, value);
    }
}
