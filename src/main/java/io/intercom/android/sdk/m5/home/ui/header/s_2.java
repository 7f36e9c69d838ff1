/*
 * Pairs the captured MutableState with each value passed to invoke and forwards both to
 * HomeHeaderKt.e; the value is cast to Boolean, so null passes through.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1 {
    public final MutableState a;

    public s_2(MutableState state) {
        this.a = state;
    }

    @Override
    public final Object invoke(Object value) {
        return HomeHeaderKt.e(this.a, (Boolean) value);
    }
}
