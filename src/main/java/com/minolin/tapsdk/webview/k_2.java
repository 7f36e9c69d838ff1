/*
 * Animator update listener holding a window and its layout params; on every animation frame it
 * calls the static h on TRDialogActivity$configureWebViewCallback$1$1 with both, plus the
 * ValueAnimator.
 */
package com.minolin.tapsdk.webview;

import android.animation.ValueAnimator;
import android.view.Window;
import android.view.WindowManager;

public final class k_2 implements ValueAnimator.AnimatorUpdateListener {
    public final WindowManager.LayoutParams a;
    public final Window b;

    public k_2(WindowManager.LayoutParams params, Window window) {
        this.a = params;
        this.b = window;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TRDialogActivity$configureWebViewCallback$1$1.h(this.a, this.b, valueAnimator);
    }
}
