/*
 * Stateless one-argument function that casts its argument to View and returns
 * ComposeInputMethodManager_androidKt.a for it.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1 {
    @Override
    public final Object invoke(Object view) {
        return ComposeInputMethodManager_androidKt.a((View) view);
    }
}
