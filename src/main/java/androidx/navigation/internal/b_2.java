/*
 * Wraps the static NavBackStackEntryImpl.b() call as a Function0, returning its result unchanged.
 */
package androidx.navigation.internal;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NavBackStackEntryImpl.b();
    }
}
