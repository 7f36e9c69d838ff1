/*
 * Click listener holding a TRWebViewActivity and a WebView; each click sends both, plus the
 * clicked View, to TRWebViewActivity.b, while x_2 uses TRWebViewActivity.i.
 */
package com.minolin.tapsdk.webview;

import android.view.View;
import android.webkit.WebView;

public final class w_2 implements View.OnClickListener {
    public final TRWebViewActivity a;
    public final WebView b;

    public w_2(TRWebViewActivity activity, WebView webView) {
        this.a = activity;
        this.b = webView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TRWebViewActivity.b(this.a, this.b, view);
    }
}
