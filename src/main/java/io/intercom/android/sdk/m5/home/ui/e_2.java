/*
 * Adapts HomeContentScreenKt.a to Function1; the argument is cast to String, so other types throw.
 */
package io.intercom.android.sdk.m5.home.ui;

import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1 {
    @Override
    public final Object invoke(Object text) {
        return HomeContentScreenKt.a((String) text);
    }
}
