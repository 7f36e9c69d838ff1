/*
 * Draw callback capturing an Outline and a ColorProducer. Invoke casts its argument to DrawScope
 * and returns TextFieldImplKt.c applied to the outline, the producer and the scope. Both captured
 * values are fixed at construction.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class c0_2 implements Function1 {
    public final Outline a;
    public final ColorProducer b;

    public c0_2(Outline outline, ColorProducer colorProducer) {
        this.a = outline;
        this.b = colorProducer;
    }

    @Override
    public final Object invoke(Object scope) {
        return TextFieldImplKt.c(this.a, this.b, (DrawScope) scope);
    }
}
