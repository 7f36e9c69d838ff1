/*
 * Stateless dialog click listener that passes the dialog and the button index to
 * TRDialogActivity.b.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TRDialogActivity.b(dialogInterface, i);
    }
}
