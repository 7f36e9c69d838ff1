/*
 * Captures a PoweredBy model and an Android Context and forwards both, in that order, to
 * HomeScreenKt.b whenever this no-argument function is invoked.
 */
package io.intercom.android.sdk.m5.home.ui;

import android.content.Context;

import io.intercom.android.sdk.models.PoweredBy;

import kotlin.jvm.functions.Function0;

public final class o_2 implements Function0 {
    public final PoweredBy a;
    public final Context b;

    public o_2(PoweredBy poweredBy, Context context) {
        this.a = poweredBy;
        this.b = context;
    }

    @Override
    public final Object invoke() {
        return HomeScreenKt.b(this.a, this.b);
    }
}
