/*
 * Exposes the static call HomeContentScreenKt.d() as a reusable no-argument Function0.
 */
package io.intercom.android.sdk.m5.home.ui;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    @Override
    public final Object invoke() {
        return HomeContentScreenKt.d();
    }
}
