/*
 * One-argument Kotlin function bound to a NativeMessagingInAppModule. Its input is cast to the
 * React Native ReadableMap type, so any other type fails with ClassCastException before the static
 * module helper runs.
 */
package io.customer.reactnative.sdk.messaginginapp;

import com.facebook.react.bridge.ReadableMap;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    public final NativeMessagingInAppModule a;

    public b_2(NativeMessagingInAppModule nativeMessagingInAppModule) {
        this.a = nativeMessagingInAppModule;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NativeMessagingInAppModule.d(this.a, (ReadableMap) obj);
    }
}
