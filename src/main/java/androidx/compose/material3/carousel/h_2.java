/*
 * Stateless one-argument function that treats its argument as a List and returns
 * CarouselPagerState.x0 applied to it.
 */
package androidx.compose.material3.carousel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    public h_2() {
    }

    @Override
    public final Object invoke(Object values) {
        return CarouselPagerState.x0((List) values);
    }
}
