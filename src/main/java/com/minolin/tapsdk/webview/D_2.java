/*
 * Stateless dialog click listener that forwards the dialog and the button index to
 * TRWebViewActivity.a.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class D_2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TRWebViewActivity.a(dialogInterface, i);
    }
}
