/*
 * Adapts SaversKt.A to Kotlin's Function2 by casting its arguments to SaverScope and
 * LinkAnnotation.Url, which fails on other types.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class s_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.A(((SaverScope)scope), ((LinkAnnotation.Url)value));
    }
}
