/*
 * Adapts a captured set of values to a three-argument measure callback of the (MeasureScope,
 * Measurable, Constraints) shape. The constructor stores a content function, the carousel state,
 * an item index, draw info and a shape. Invoke hands all of them to CarouselKt.a and returns its
 * result as-is.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class a_2 implements Function3 {
    public final Function0 a;
    public final CarouselState b;
    public final int c;
    public final CarouselItemDrawInfoImpl d;
    public final Shape e;

    public a_2(Function0 content, CarouselState carouselState, int index, CarouselItemDrawInfoImpl drawInfo, Shape shape) {
        this.a = content;
        this.b = carouselState;
        this.c = index;
        this.d = drawInfo;
        this.e = shape;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        // Order matters here: the five captured values go first, then the three layout arguments,
        // each cast to its type.
        return CarouselKt.a(this.a, this.b, this.c, this.d, this.e, (MeasureScope) scope, (Measurable) measurable, (Constraints) constraints);
    }
}
