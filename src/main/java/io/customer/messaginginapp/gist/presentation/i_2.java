/*
 * Binds a GistSdk instance to a one-argument Kotlin function whose input is cast to Long. A null
 * input passes the cast and reaches the helper as null.
 */
package io.customer.messaginginapp.gist.presentation;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public final GistSdk a;

    public i_2(GistSdk gistSdk) {
        this.a = gistSdk;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return GistSdk.b(this.a, (Long) obj);
    }
}
