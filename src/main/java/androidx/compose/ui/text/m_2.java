/*
 * Adapts SaversKt.Q to Kotlin's Function2 by casting its arguments to SaverScope and
 * TextGeometricTransform; any other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextGeometricTransform;

import kotlin.jvm.functions.Function2;

public final class m_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Q(((SaverScope)scope), (TextGeometricTransform)value);
    }
}
