/*
 * Click listener tied to one TRWebViewActivity; it passes that activity and the clicked View to
 * TRWebViewActivity.c.
 */
package com.minolin.tapsdk.webview;

import android.view.View;

public final class y_2 implements View.OnClickListener {
    public final TRWebViewActivity a;

    public y_2(TRWebViewActivity activity) {
        this.a = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TRWebViewActivity.c(this.a, view);
    }
}
