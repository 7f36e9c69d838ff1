/*
 * Captures a float, two HeaderBackdropStyle values, a Function0 and two ints, then on each invoke
 * hands them in constructor order, followed by the Composer and the unboxed Integer, to
 * HomeHeaderBackdropKt.d.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.home.states.HomeUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class p_2 implements Function2 {
    public final float a;
    public final HomeUiState.Content.ContentHeader.HeaderBackdropStyle b;
    public final HomeUiState.Content.ContentHeader.HeaderBackdropStyle c;
    public final Function0 d;

    public final int e;
    public final int f;

    public p_2(float value, HomeUiState.Content.ContentHeader.HeaderBackdropStyle style, HomeUiState.Content.ContentHeader.HeaderBackdropStyle otherStyle, Function0 action, int changed, int defaults) {
        this.a = value;
        this.b = style;
        this.c = otherStyle;
        this.d = action;
        this.e = changed;
        this.f = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return HomeHeaderBackdropKt.d(this.a, this.b, this.c, this.d, this.e, this.f, (Composer) composer, ((Integer) flags).intValue());
    }
}
