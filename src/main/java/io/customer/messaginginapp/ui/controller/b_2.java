/*
 * Defers a static InlineInAppMessageViewController call. The controller and the
 * InAppMessagingState are both captured at construction, and invoke takes no arguments, so the
 * helper receives the state object held since creation rather than one fetched at call time.
 */
package io.customer.messaginginapp.ui.controller;

import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final InlineInAppMessageViewController a;
    public final InAppMessagingState b;

    public b_2(InlineInAppMessageViewController inlineInAppMessageViewController, InAppMessagingState inAppMessagingState) {
        this.a = inlineInAppMessageViewController;
        this.b = inAppMessagingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageViewController.f(this.a, this.b);
    }
}
