/*
 * Two-argument function bound to a remember manager and a slot writer; invoke forwards both with
 * the index and value to ComposerKt.b.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public final RememberManager a;
    public final SlotWriter b;

    public g_2(RememberManager rememberManager, SlotWriter slotWriter) {
        this.a = rememberManager;
        this.b = slotWriter;
    }

    @Override
    public final Object invoke(Object index, Object value) {
        // The index is unboxed to int, so a null argument throws NullPointerException and a
        // non-Integer throws ClassCastException.
        return ComposerKt.b(this.a, this.b, ((Integer) index).intValue(), value);
    }
}
