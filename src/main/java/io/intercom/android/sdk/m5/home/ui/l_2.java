/*
 * Holds an int fixed at construction and passes it, with the Composer and the unboxed Integer
 * given to invoke, to HomeErrorContentKt.c.
 */
package io.intercom.android.sdk.m5.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
    public final int a;

    public l_2(int changed) {
        this.a = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return HomeErrorContentKt.c(this.a, (Composer) composer, ((Integer) flags).intValue());
    }
}
