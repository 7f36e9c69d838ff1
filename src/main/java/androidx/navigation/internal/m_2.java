/*
 * Function1 that captures a route string at construction, so each invoke passes it and the
 * argument, cast to String, to static NavControllerImpl.b.
 */
package androidx.navigation.internal;

import kotlin.jvm.functions.Function1;

public final class m_2 implements Function1 {
    public final String a;

    public m_2(String route) {
        this.a = route;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavControllerImpl.b(this.a, (String) obj);
    }
}
