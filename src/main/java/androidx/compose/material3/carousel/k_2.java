/*
 * Stateless one-argument function that treats its argument as a List and returns CarouselState.g
 * applied to it.
 */
package androidx.compose.material3.carousel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public k_2() {
    }

    @Override
    public final Object invoke(Object values) {
        return CarouselState.g((List) values);
    }
}
