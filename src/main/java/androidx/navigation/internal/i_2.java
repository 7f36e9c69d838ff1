/*
 * Function1 bound to one NavControllerImpl, set at construction, so each invoke passes that
 * controller and the argument, cast to NavDestination, to static NavControllerImpl.k and returns
 * its result.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public final NavControllerImpl a;

    public i_2(NavControllerImpl controller) {
        this.a = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavControllerImpl.k(this.a, (NavDestination) obj);
    }
}
