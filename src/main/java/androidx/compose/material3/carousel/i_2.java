/*
 * Captures a List and, as a no-argument function, returns CarouselPagerState.v0 called with that
 * list on every invoke.
 */
package androidx.compose.material3.carousel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final List a;

    public i_2(List items) {
        this.a = items;
    }

    @Override
    public final Object invoke() {
        return CarouselPagerState.v0(this.a);
    }
}
