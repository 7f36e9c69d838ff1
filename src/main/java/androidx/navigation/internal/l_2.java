/*
 * Function0 that holds another Function0 and, when invoked, hands it to static
 * NavControllerImpl.e, returning that call's result.
 */
package androidx.navigation.internal;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    public final Function0 a;

    public l_2(Function0 callback) {
        this.a = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NavControllerImpl.e(this.a);
    }
}
