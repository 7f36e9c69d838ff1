/*
 * Measure callback of the (MeasureScope, Measurable, Constraints) shape that also carries a
 * captured no-argument function. Invoke casts its three arguments and calls TextFieldImplKt.j with
 * the captured function first, returning its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class d0_2 implements Function3 {
    public final Function0 a;

    public d0_2(Function0 content) {
        this.a = content;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        return TextFieldImplKt.j(this.a, (MeasureScope) scope, (Measurable) measurable, (Constraints) constraints);
    }
}
