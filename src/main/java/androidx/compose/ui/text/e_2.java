/*
 * Deferred call: the constructor only stores the intrinsics, and each invoke returns
 * MultiParagraphIntrinsics.c applied to them, so the work runs only when invoked.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final MultiParagraphIntrinsics a;

    public e_2(MultiParagraphIntrinsics intrinsics) {
        this.a = intrinsics;
    }

    @Override
    public final Object invoke() {
        return MultiParagraphIntrinsics.c(this.a);
    }
}
