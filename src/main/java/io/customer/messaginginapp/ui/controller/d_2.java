/*
 * No-argument Kotlin function that holds a controller and another Function0 from construction. On
 * invoke it passes both to a static controller helper, handing over the inner function itself
 * rather than its result.
 */
package io.customer.messaginginapp.ui.controller;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final InlineInAppMessageViewController a;
    public final Function0 b;

    public d_2(InlineInAppMessageViewController inlineInAppMessageViewController, Function0 function0) {
        this.a = inlineInAppMessageViewController;
        this.b = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageViewController.a(this.a, this.b);
    }
}
