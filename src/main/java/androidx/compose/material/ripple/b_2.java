/*
 * No-argument function bound to one AndroidRippleNode; invoking it delegates to the static
 * AndroidRippleNode.x3 with that node.
 */
package androidx.compose.material.ripple;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final AndroidRippleNode a;

    public b_2(AndroidRippleNode rippleNode) {
        this.a = rippleNode;
    }

    @Override
    public final Object invoke() {
        return AndroidRippleNode.x3(this.a);
    }
}
