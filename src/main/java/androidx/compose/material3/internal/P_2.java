/*
 * Stateless two-argument function taking two IntRect values and returning
 * DropdownMenuPositionProvider.b applied to them in the order received.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function2;

public final class P_2 implements Function2 {
    public P_2() {
    }

    @Override
    public final Object invoke(Object anchorBounds, Object menuBounds) {
        return DropdownMenuPositionProvider.b((IntRect) anchorBounds, (IntRect) menuBounds);
    }
}
