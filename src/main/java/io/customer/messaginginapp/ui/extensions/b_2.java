/*
 * Animation update listener tied to one View. ValueAnimator calls onAnimationUpdate on every
 * animation frame, and each call forwards the view and the animator to a static helper in
 * InAppMessageViewExtensionsKt.
 */
package io.customer.messaginginapp.ui.extensions;

import android.animation.ValueAnimator;
import android.view.View;

public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public final View a;

    public b_2(View view) {
        this.a = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        InAppMessageViewExtensionsKt.a(this.a, valueAnimator);
    }
}
