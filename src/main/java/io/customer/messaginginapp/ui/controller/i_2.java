/*
 * One-argument Kotlin function bound to an InlineInAppMessageViewController. Its input is cast to
 * InAppMessagingState and passed, after the controller, to a static helper whose result is
 * returned.
 */
package io.customer.messaginginapp.ui.controller;

import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public final InlineInAppMessageViewController a;

    public i_2(InlineInAppMessageViewController inlineInAppMessageViewController) {
        this.a = inlineInAppMessageViewController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return InlineInAppMessageViewController.j(this.a, (InAppMessagingState) obj);
    }
}
