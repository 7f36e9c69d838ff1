/*
 * Two-argument Kotlin function bound to a controller. It casts both inputs to InAppMessagingState
 * and forwards them to a static helper in the order received, so callers must keep their argument
 * order.
 */
package io.customer.messaginginapp.ui.controller;

import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2 {
    public final InlineInAppMessageViewController a;

    public h_2(InlineInAppMessageViewController inlineInAppMessageViewController) {
        this.a = inlineInAppMessageViewController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return InlineInAppMessageViewController.e(this.a, (InAppMessagingState) obj, (InAppMessagingState) obj2);
    }
}
