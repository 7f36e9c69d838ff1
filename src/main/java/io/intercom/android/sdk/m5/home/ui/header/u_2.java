/*
 * Defers a call to HomeHeaderKt.b, handing it the captured Function0 object itself rather than its
 * result.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import kotlin.jvm.functions.Function0;

public final class u_2 implements Function0 {
    public final Function0 a;

    public u_2(Function0 action) {
        this.a = action;
    }

    @Override
    public final Object invoke() {
        return HomeHeaderKt.b(this.a);
    }
}
