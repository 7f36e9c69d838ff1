/*
 * Wraps the static call ComposableSingletons$HomeHeaderBackdropKt$4.b() as a Function0, returning
 * its result unchanged.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$HomeHeaderBackdropKt$4.b();
    }
}
