/*
 * Two-argument Kotlin function bound to an InlineInAppMessageViewController. Both inputs are cast
 * to String, in order, and forwarded after the controller. Null inputs pass the cast unchanged.
 */
package io.customer.messaginginapp.ui.controller;

import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    public final InlineInAppMessageViewController a;

    public f_2(InlineInAppMessageViewController inlineInAppMessageViewController) {
        this.a = inlineInAppMessageViewController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return InlineInAppMessageViewController.k(this.a, (String) obj, (String) obj2);
    }
}
