/*
 * Composable-style callback capturing a long, a TextStyle, a content function and an int. Invoke
 * casts its two arguments to Composer and Integer and calls ProvideContentColorTextStyleKt.a with
 * the four captured values first, returning its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class S_2 implements Function2 {
    public final long a;
    public final TextStyle b;
    public final Function2 c;
    public final int d;

    public S_2(long contentColor, TextStyle textStyle, Function2 content, int changed) {
        this.a = contentColor;
        this.b = textStyle;
        this.c = content;
        this.d = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return ProvideContentColorTextStyleKt.a(this.a, this.b, this.c, this.d, (Composer) composer, (Integer) flags);
    }
}
