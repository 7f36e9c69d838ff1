/*
 * Two-argument function holding a Saver; invoke casts its arguments to SaverScope and MutableState
 * and hands them with the saver to RememberSaveableKt.a, returning its result.
 */
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    public final Saver a;

    public c_2(Saver saver) {
        this.a = saver;
    }

    @Override
    public final Object invoke(Object scope, Object state) {
        return RememberSaveableKt.a(this.a, (SaverScope) scope, (MutableState) state);
    }
}
