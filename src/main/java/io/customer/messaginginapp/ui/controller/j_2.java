/*
 * No-argument Kotlin function pairing a controller with a Message, both fixed at construction.
 * Each invoke forwards them to a static controller helper, so repeated invokes always use the same
 * Message object.
 */
package io.customer.messaginginapp.ui.controller;

import io.customer.messaginginapp.gist.data.model.Message;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    public final InlineInAppMessageViewController a;
    public final Message b;

    public j_2(InlineInAppMessageViewController inlineInAppMessageViewController, Message message) {
        this.a = inlineInAppMessageViewController;
        this.b = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageViewController.h(this.a, this.b);
    }
}
