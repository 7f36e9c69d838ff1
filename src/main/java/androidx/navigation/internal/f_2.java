/*
 * Function1 that casts its argument to NavOptionsBuilder and returns static NavControllerImpl.i's
 * result, so an argument of any other type throws ClassCastException.
 */
package androidx.navigation.internal;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavControllerImpl.i((NavOptionsBuilder) obj);
    }
}
