/*
 * Composable-style callback capturing a long, a content function and an int. Invoke casts its two
 * arguments to Composer and Integer and returns TextFieldImplKt.d called with the captured three
 * first.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class X_2 implements Function2 {
    public final long a;
    public final Function2 b;
    public final int c;

    public X_2(long labelColor, Function2 content, int changed) {
        this.a = labelColor;
        this.b = content;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return TextFieldImplKt.d(this.a, this.b, this.c, (Composer) composer, (Integer) flags);
    }
}
