/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator: each applyAsDouble call hands the stored
 * function and its input to ColorSpaceVerificationHelper.b.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class N_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public N_2(Function1 a) {
        this.a = a;
    }

    @Override
    public final double applyAsDouble(double transferFunction) {
        return ColorSpaceVerificationHelper.b(this.a, transferFunction);
    }
}
