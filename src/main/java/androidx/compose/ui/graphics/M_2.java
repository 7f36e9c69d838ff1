/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator: each applyAsDouble call passes the stored
 * function and its input to ColorSpaceVerificationHelper.a.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class M_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public M_2(Function1 a) {
        this.a = a;
    }

    @Override
    public final double applyAsDouble(double transferFunction) {
        return ColorSpaceVerificationHelper.a(this.a, transferFunction);
    }
}
