/*
 * Adapts a stored string into a one-argument function: each invoke casts its argument to
 * SemanticsPropertyReceiver and passes the string and receiver to ImageKt.a.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class ContentDescriptionSetter implements Function1 {
    public final String contentDescription;

    public ContentDescriptionSetter(String str) {
        this.contentDescription = str;
    }

    @Override
    public final Object invoke(Object p1) {
        return ImageKt.a(this.contentDescription, (SemanticsPropertyReceiver) p1);
    }
}
