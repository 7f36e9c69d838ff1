/*
 * Captures an Android Window and a Compose State and, each time it is invoked, passes both to
 * HomeScreenKt.d and returns that call's result.
 */
package io.intercom.android.sdk.m5.home.ui;

import android.view.Window;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0 {
    public final Window a;
    public final State b;

    public n_2(Window window, State state) {
        this.a = window;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        return HomeScreenKt.d(this.a, this.b);
    }
}
