/*
 * Wraps BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.b as a semantics block.
 * It casts its single argument to SemanticsPropertyReceiver before forwarding it.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class DialogSemanticsBlock implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        return BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.b((SemanticsPropertyReceiver) receiver);
    }
}
