/*
 * Click listener tied to one TRSimpleWebView; each click passes that object and the clicked View
 * to TRSimpleWebView.a.
 */
package com.minolin.tapsdk.webview;

import android.view.View;

public final class v_2 implements View.OnClickListener {
    public final TRSimpleWebView a;

    public v_2(TRSimpleWebView simpleWebView) {
        this.a = simpleWebView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TRSimpleWebView.a(this.a, view);
    }
}
