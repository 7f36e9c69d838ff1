/*
 * Captures a List and, as a no-argument function, returns CarouselState.h called with that list on
 * each invoke.
 */
package androidx.compose.material3.carousel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    public final List a;

    public l_2(List items) {
        this.a = items;
    }

    @Override
    public final Object invoke() {
        return CarouselState.h(this.a);
    }
}
