/*
 * Defers a static InlineInAppMessageViewController call. The controller and the
 * InAppMessagingState are both captured at construction, and invoke takes no arguments, so the
 * helper always receives that same state object, not one read when it runs.
 */
package io.customer.messaginginapp.ui.controller;

import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final InlineInAppMessageViewController a;
    public final InAppMessagingState b;

    public g_2(InlineInAppMessageViewController inlineInAppMessageViewController, InAppMessagingState inAppMessagingState) {
        this.a = inlineInAppMessageViewController;
        this.b = inAppMessagingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageViewController.b(this.a, this.b);
    }
}
