/*
 * Keeps a Function0 and forwards it, with the argument cast to coil's
 * AsyncImagePainter.State.Success, to HomeHeaderBackdropKt.a; other painter states passed in throw
 * ClassCastException.
 */
package io.intercom.android.sdk.m5.home.ui.header;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    public final Function0 a;

    public o_2(Function0 action) {
        this.a = action;
    }

    @Override
    public final Object invoke(Object success) {
        return HomeHeaderBackdropKt.a(this.a, (AsyncImagePainter.State.Success) success);
    }
}
