/*
 * Function1 that captures a Bundle at construction, so each invoke passes it and the argument,
 * cast to String, to static NavDestinationImpl.a and returns the result.
 */
package androidx.navigation.internal;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1 {
    public final Bundle a;

    public s_2(Bundle bundle) {
        this.a = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavDestinationImpl.a(this.a, (String) obj);
    }
}
