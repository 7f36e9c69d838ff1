/*
 * Function1 that captures an object of any type at construction, so each invoke passes it and the
 * argument, cast to NavDestination, to static NavGraphImpl.a and returns the result.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public final Object a;

    public t_2(Object target) {
        this.a = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavGraphImpl.a(this.a, (NavDestination) obj);
    }
}
