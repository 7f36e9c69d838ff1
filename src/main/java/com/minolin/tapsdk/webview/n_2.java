/*
 * Dialog click listener tied to one TRDialogNonActivity; it forwards that object, the dialog and
 * the clicked button index to TRDialogNonActivity.c.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class n_2 implements DialogInterface.OnClickListener {
    public final TRDialogNonActivity a;

    public n_2(TRDialogNonActivity dialog) {
        this.a = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TRDialogNonActivity.c(this.a, dialogInterface, i);
    }
}
