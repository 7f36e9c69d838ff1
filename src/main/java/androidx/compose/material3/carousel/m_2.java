/*
 * Two-argument function bound to a CarouselPagerState. Invoke casts the arguments to ScrollScope
 * and Integer, then returns CarouselState$animateScrollToItem$2$1.h applied to the state and both.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.jvm.functions.Function2;

public final class m_2 implements Function2 {
    public final CarouselPagerState a;

    public m_2(CarouselPagerState pagerState) {
        this.a = pagerState;
    }

    @Override
    public final Object invoke(Object scope, Object page) {
        return CarouselState$animateScrollToItem$2$1.h(this.a, (ScrollScope) scope, (Integer) page);
    }
}
