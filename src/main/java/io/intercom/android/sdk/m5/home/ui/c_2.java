/*
 * Exposes the static call HomeContentScreenKt.c() as a reusable no-argument Function0.
 */
package io.intercom.android.sdk.m5.home.ui;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    @Override
    public final Object invoke() {
        return HomeContentScreenKt.c();
    }
}
