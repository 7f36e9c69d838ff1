/*
 * Stateless one-argument function that casts its argument to Long and returns the static h result
 * for it.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.h((Long) value);
    }
}
