/*
 * Exposes a static GistModalActivity call as a two-argument Kotlin function; both inputs are cast
 * to ModalMessageState, so any other type throws ClassCastException.
 */
package io.customer.messaginginapp.gist.presentation;

import io.customer.messaginginapp.state.ModalMessageState;

import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return GistModalActivity.C((ModalMessageState) obj, (ModalMessageState) obj2);
    }
}
