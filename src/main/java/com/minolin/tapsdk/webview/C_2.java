/*
 * Dialog click listener holding a WebView; each click passes that WebView, the dialog and the
 * clicked button index to TRWebViewActivity.e.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class C_2 implements DialogInterface.OnClickListener {
    public final WebView a;

    public C_2(WebView webView) {
        this.a = webView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TRWebViewActivity.e(this.a, dialogInterface, i);
    }
}
