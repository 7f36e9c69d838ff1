/*
 * Touch listener bound to one TRDialogActivity; TRDialogActivity.a receives the activity, view and
 * event, and its boolean tells Android whether the touch was consumed.
 */
package com.minolin.tapsdk.webview;

import android.view.MotionEvent;
import android.view.View;

public final class b_2 implements View.OnTouchListener {
    public final TRDialogActivity a;

    public b_2(TRDialogActivity activity) {
        this.a = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TRDialogActivity.a(this.a, view, motionEvent);
    }
}
