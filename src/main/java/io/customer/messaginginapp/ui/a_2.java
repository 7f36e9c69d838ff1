/*
 * No-argument Kotlin function bound to one InlineInAppMessageView at construction; each invoke
 * passes that view to a static helper and returns its result.
 */
package io.customer.messaginginapp.ui;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final InlineInAppMessageView a;

    public a_2(InlineInAppMessageView inlineInAppMessageView) {
        this.a = inlineInAppMessageView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InlineInAppMessageView.b(this.a);
    }
}
