/*
 * Keeps one constructor int and, on each invoke, calls HomeHeaderKt.f with it plus the cast
 * Composer and unboxed Integer.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class w_2 implements Function2 {
    public final int a;

    public w_2(int changed) {
        this.a = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return HomeHeaderKt.f(this.a, (Composer) composer, ((Integer) flags).intValue());
    }
}
