/*
 * Touch listener holding a FrameLayout and a TRDialogActivity; each touch passes both, plus the
 * touched view and the event, to TRDialogActivity.f, whose boolean tells Android whether the event
 * was consumed.
 */
package com.minolin.tapsdk.webview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class g_2 implements View.OnTouchListener {
    public final FrameLayout a;
    public final TRDialogActivity b;

    public g_2(FrameLayout frameLayout, TRDialogActivity activity) {
        this.a = frameLayout;
        this.b = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TRDialogActivity.f(this.a, this.b, view, motionEvent);
    }
}
