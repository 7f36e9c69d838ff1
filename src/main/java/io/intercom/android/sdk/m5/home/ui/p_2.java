/*
 * Defers HomeScreenKt.a, handing it the Function0 captured at construction each time this function
 * is invoked.
 */
package io.intercom.android.sdk.m5.home.ui;

import kotlin.jvm.functions.Function0;

public final class p_2 implements Function0 {
    public final Function0 a;

    public p_2(Function0 action) {
        this.a = action;
    }

    @Override
    public final Object invoke() {
        return HomeScreenKt.a(this.a);
    }
}
