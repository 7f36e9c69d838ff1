/*
 * Function1 that casts its argument to CreationExtras and returns static NavBackStackEntryImpl.a's
 * result, so an argument of any other type throws ClassCastException.
 */
package androidx.navigation.internal;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavBackStackEntryImpl.a((CreationExtras) obj);
    }
}
