/*
 * Composable-style two-argument callback holding a DialogLayout and an int. Invoke casts its
 * arguments to Composer and Integer and returns DialogLayout.g with the captured pair first.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class K_2 implements Function2 {
    public final DialogLayout a;
    public final int b;

    public K_2(DialogLayout dialogLayout, int changed) {
        this.a = dialogLayout;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return DialogLayout.g(this.a, this.b, (Composer) composer, (Integer) flags);
    }
}
