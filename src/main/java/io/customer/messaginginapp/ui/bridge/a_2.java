/*
 * Runnable that passes its captured Function0 itself, not the result of calling it, to a static
 * InAppHostViewDelegateImpl helper when run.
 */
package io.customer.messaginginapp.ui.bridge;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Runnable {
    public final Function0 a;

    public a_2(Function0 function0) {
        this.a = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InAppHostViewDelegateImpl.a(this.a);
    }
}
