/*
 * Stateless no-argument Kotlin function that returns the result of a static
 * InlineInAppMessageViewController call.
 */
package io.customer.messaginginapp.ui.controller;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageViewController.i();
    }
}
