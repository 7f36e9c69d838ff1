/*
 * Function0 that captures a route string at construction, so each invoke passes it to static
 * NavDestinationImpl.b and returns that result.
 */
package androidx.navigation.internal;

import kotlin.jvm.functions.Function0;

public final class r_2 implements Function0 {
    public final String a;

    public r_2(String route) {
        this.a = route;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NavDestinationImpl.b(this.a);
    }
}
