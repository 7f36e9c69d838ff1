/*
 * Runnable that passes its captured Function0 itself, not the result of calling it, to a static
 * WrapperPlatformDelegate helper when run.
 */
package io.customer.messaginginapp.ui.bridge;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Runnable {
    public final Function0 a;

    public b_2(Function0 function0) {
        this.a = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WrapperPlatformDelegate.a(this.a);
    }
}
