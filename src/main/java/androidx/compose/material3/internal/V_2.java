/*
 * One-argument function over a CacheDrawScope, capturing a Shape and a ColorProducer. Each invoke
 * passes the shape, the producer and the cast scope, in that order, to TextFieldImplKt.h and
 * returns whatever it produces.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class V_2 implements Function1 {
    public final Shape a;
    public final ColorProducer b;

    public V_2(Shape shape, ColorProducer colorProducer) {
        this.a = shape;
        this.b = colorProducer;
    }

    @Override
    public final Object invoke(Object scope) {
        return TextFieldImplKt.h(this.a, this.b, (CacheDrawScope) scope);
    }
}
