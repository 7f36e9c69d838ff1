/*
 * Runnable capturing a TRDialogActivity and a FrameLayout, so that code run later can call
 * TRDialogActivity.d with both.
 */
package com.minolin.tapsdk.webview;

import android.widget.FrameLayout;

public final class j_2 implements Runnable {
    public final TRDialogActivity a;
    public final FrameLayout b;

    public j_2(TRDialogActivity activity, FrameLayout layout) {
        this.a = activity;
        this.b = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TRDialogActivity.d(this.a, this.b);
    }
}
