/*
 * Two-argument function bound to a remember manager; invoke unboxes the index to int and forwards
 * it with the value to ComposerKt.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    public final RememberManager a;

    public i_2(RememberManager rememberManager) {
        this.a = rememberManager;
    }

    @Override
    public final Object invoke(Object index, Object value) {
        return ComposerKt.a(this.a, ((Integer) index).intValue(), value);
    }
}
