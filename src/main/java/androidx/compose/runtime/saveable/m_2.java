/*
 * Stateless two-argument function that casts its first argument to SaverScope and returns
 * SaverKt.a of both.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class m_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaverKt.a((SaverScope) scope, value);
    }
}
