/*
 * No-argument Kotlin function bound to one InlineInAppMessageViewController. Each invoke passes
 * that controller to a static helper and returns whatever the helper returns.
 */
package io.customer.messaginginapp.ui.controller;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final InlineInAppMessageViewController a;

    public e_2(InlineInAppMessageViewController inlineInAppMessageViewController) {
        this.a = inlineInAppMessageViewController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageViewController.g(this.a);
    }
}
