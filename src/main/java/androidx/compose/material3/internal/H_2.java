/*
 * Stateless one-argument function: it casts its argument to SemanticsPropertyReceiver and returns
 * ChildParentSemanticsKt.a for that receiver.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class H_2 implements Function1 {
    public H_2() {
    }

    @Override
    public final Object invoke(Object receiver) {
        return ChildParentSemanticsKt.a((SemanticsPropertyReceiver) receiver);
    }
}
