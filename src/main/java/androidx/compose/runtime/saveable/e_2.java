/*
 * Stateless two-argument function that casts its arguments to SaverScope and
 * SaveableStateHolderImpl before delegating to SaveableStateHolderImpl.b.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object holder) {
        return SaveableStateHolderImpl.b((SaverScope) scope, (SaveableStateHolderImpl) holder);
    }
}
