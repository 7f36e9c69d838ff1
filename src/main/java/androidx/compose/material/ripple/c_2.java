/*
 * Runnable that, when run, passes its captured RippleHostView to the static RippleHostView.a.
 */
package androidx.compose.material.ripple;

public final class c_2 implements Runnable {
    public final RippleHostView a;

    public c_2(RippleHostView hostView) {
        this.a = hostView;
    }

    @Override
    public final void run() {
        RippleHostView.a(this.a);
    }
}
