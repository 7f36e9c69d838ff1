/*
 * One-argument function that casts its argument to AnnotatedString.Annotation and returns
 * AnnotatedStringKt.a's result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    @Override
    public final Object invoke(Object annotation) {
        return AnnotatedStringKt.a((AnnotatedString.Annotation) annotation);
    }
}
