/*
 * Receives LayoutCoordinates as its single argument and forwards them, together with the captured
 * MutableFloatState, to HomeScreenKt$HomeScreen$3$2$2.b; the cast rejects any other argument type.
 */
package io.intercom.android.sdk.m5.home.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class r_2 implements Function1 {
    public final MutableFloatState a;

    public r_2(MutableFloatState floatState) {
        this.a = floatState;
    }

    @Override
    public final Object invoke(Object coordinates) {
        return HomeScreenKt$HomeScreen$3$2$2.b(this.a, (LayoutCoordinates) coordinates);
    }
}
