/*
 * Wraps AccessibilityUtilKt.c as a one-argument function. A receiver that is not a
 * SemanticsPropertyReceiver throws ClassCastException at the cast.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class AccessibilitySemanticsBlock implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        return AccessibilityUtilKt.c((SemanticsPropertyReceiver) receiver);
    }
}
