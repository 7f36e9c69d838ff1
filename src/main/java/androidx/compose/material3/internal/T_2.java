/*
 * One-argument semantics lambda capturing a string; invoke casts its argument to
 * SemanticsPropertyReceiver and returns TextFieldImplKt.g applied to the string and receiver.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class T_2 implements Function1 {
    public final String a;

    public T_2(String contentDescription) {
        this.a = contentDescription;
    }

    @Override
    public final Object invoke(Object receiver) {
        return TextFieldImplKt.g(this.a, (SemanticsPropertyReceiver) receiver);
    }
}
