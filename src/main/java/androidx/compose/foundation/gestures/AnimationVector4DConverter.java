/*
 * Stateless function object that casts its argument to AnimationVector4D and returns
 * AnimationDataConverter.c of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import kotlin.jvm.functions.Function1;

public final class AnimationVector4DConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnimationDataConverter.c((AnimationVector4D) p1);
    }
}
