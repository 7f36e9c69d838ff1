/*
 * A stateless no-argument function that returns PostActivityV2.provideStaticValue() on each call.
 * It holds no fields, so any instance behaves the same.
 */
package io.intercom.android.sdk.post;

import kotlin.jvm.functions.Function0;

public final class PostActivityV2StaticProvider implements Function0 {
    @Override
    public final Object invoke() {
        return PostActivityV2.provideStaticValue();
    }
}
