/*
 * Wraps a static GistModalActivity call as a one-argument Kotlin function, casting its input to
 * InAppMessagingState and returning the call's result unchanged.
 */
package io.customer.messaginginapp.gist.presentation;

import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return GistModalActivity.E((InAppMessagingState) obj);
    }
}
