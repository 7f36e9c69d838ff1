/*
 * Wraps the static call ComposableSingletons$HomeErrorContentKt$1.b() as a no-argument Function0
 * object.
 */
package io.intercom.android.sdk.m5.home.ui;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$HomeErrorContentKt$1.b();
    }
}
