/*
 * Function1 that captures one NavDeepLink at construction, so each invoke passes it and the
 * argument, cast to String, to static NavDestinationImpl.c and returns the result.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    public final NavDeepLink a;

    public q_2(NavDeepLink navDeepLink) {
        this.a = navDeepLink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavDestinationImpl.c(this.a, (String) obj);
    }
}
