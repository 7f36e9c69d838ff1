/*
 * Function1 that casts its argument to NavDestination and returns static NavControllerImpl.h's
 * result, so an argument of any other type throws ClassCastException.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

public final class j_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavControllerImpl.h((NavDestination) obj);
    }
}
