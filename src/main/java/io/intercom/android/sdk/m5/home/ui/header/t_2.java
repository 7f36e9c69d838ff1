/*
 * Captures a Modifier, a ContentHeader and two ints so HomeHeaderKt.d can be called again later as
 * a Function2 that takes a Composer and an Integer.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.home.states.HomeUiState;

import kotlin.jvm.functions.Function2;

public final class t_2 implements Function2 {
    public final Modifier a;
    public final HomeUiState.Content.ContentHeader b;

    public final int c;
    public final int d;

    public t_2(Modifier modifier, HomeUiState.Content.ContentHeader header, int changed, int defaults) {
        this.a = modifier;
        this.b = header;
        this.c = changed;
        this.d = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return HomeHeaderKt.d(this.a, this.b, this.c, this.d, (Composer) composer, ((Integer) flags).intValue());
    }
}
