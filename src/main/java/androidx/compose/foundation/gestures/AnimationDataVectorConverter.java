/*
 * Stateless function object that casts its argument to AnimationData and returns
 * AnimationDataConverter.d of it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class AnimationDataVectorConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnimationDataConverter.d((AnimationData) p1);
    }
}
