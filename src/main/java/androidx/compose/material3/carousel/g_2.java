/*
 * Stateless two-argument saver-style function: it casts its arguments to SaverScope and
 * CarouselPagerState and returns CarouselPagerState.w0 applied to both.
 */
package androidx.compose.material3.carousel;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public g_2() {
    }

    @Override
    public final Object invoke(Object scope, Object state) {
        return CarouselPagerState.w0((SaverScope) scope, (CarouselPagerState) state);
    }
}
