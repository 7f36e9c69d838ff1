/*
 * Turns an AndroidRippleIndicationInstance into a no-argument function whose invoke returns the
 * static AndroidRippleIndicationInstance.k applied to it.
 */
package androidx.compose.material.ripple;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final AndroidRippleIndicationInstance a;

    public a_2(AndroidRippleIndicationInstance indicationInstance) {
        this.a = indicationInstance;
    }

    @Override
    public final Object invoke() {
        return AndroidRippleIndicationInstance.k(this.a);
    }
}
