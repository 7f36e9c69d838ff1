/*
 * No-argument Kotlin function bound to one BaseInlineInAppMessageView at construction. Each invoke
 * passes that view to a static helper and returns its result.
 */
package io.customer.messaginginapp.ui.core;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final BaseInlineInAppMessageView a;

    public a_2(BaseInlineInAppMessageView baseInlineInAppMessageView) {
        this.a = baseInlineInAppMessageView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BaseInlineInAppMessageView.a(this.a);
    }
}
