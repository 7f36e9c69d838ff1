/*
 * One-argument Kotlin function that holds the Map given at construction by reference. It casts its
 * input to String and passes both to a static view manager helper.
 */
package io.customer.reactnative.sdk.messaginginapp;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final Map a;

    public a_2(Map map) {
        this.a = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BaseInlineInAppMessageViewManager.d(this.a, (String) obj);
    }
}
