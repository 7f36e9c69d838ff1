/*
 * Touch listener tied to one TRDialogNonActivity; TRDialogNonActivity.b gets it along with the
 * view and event, and returns whether the touch was consumed.
 */
package com.minolin.tapsdk.webview;

import android.view.MotionEvent;
import android.view.View;

public final class p_2 implements View.OnTouchListener {
    public final TRDialogNonActivity a;

    public p_2(TRDialogNonActivity dialog) {
        this.a = dialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TRDialogNonActivity.b(this.a, view, motionEvent);
    }
}
