/*
 * One-argument function that casts its argument to ParagraphInfo and returns MultiParagraphKt.a's
 * result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return MultiParagraphKt.a((ParagraphInfo) it);
    }
}
