/*
 * Stateless two-argument saver-style function: it casts its arguments to SaverScope and
 * CarouselState and returns CarouselState.i applied to both.
 */
package androidx.compose.material3.carousel;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    public j_2() {
    }

    @Override
    public final Object invoke(Object scope, Object state) {
        return CarouselState.i((SaverScope) scope, (CarouselState) state);
    }
}
