/*
 * Zero-argument function that passes its captured SaveableHolder to SaveableHolder.a on each
 * invoke and returns the result.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final SaveableHolder a;

    public d_2(SaveableHolder holder) {
        this.a = holder;
    }

    @Override
    public final Object invoke() {
        return SaveableHolder.a(this.a);
    }
}
