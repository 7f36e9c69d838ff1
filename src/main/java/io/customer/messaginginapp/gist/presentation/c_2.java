/*
 * Binds one GistModalActivity to a one-argument Kotlin function that passes that activity,
 * together with the input cast to ModalMessageState, to a static activity helper and returns its
 * result.
 */
package io.customer.messaginginapp.gist.presentation;

import io.customer.messaginginapp.state.ModalMessageState;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final GistModalActivity a;

    public c_2(GistModalActivity gistModalActivity) {
        this.a = gistModalActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return GistModalActivity.I(this.a, (ModalMessageState) obj);
    }
}
