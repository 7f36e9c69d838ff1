/*
 * Stateless one-argument function that casts its argument to SelectionMovementDeletionContext and
 * returns TextFieldKeyEventHandler.a applied to it.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import kotlin.jvm.functions.Function1;

public final class v1_2 implements Function1 {
    @Override
    public final Object invoke(Object context) {
        return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) context);
    }
}
