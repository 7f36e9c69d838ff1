/*
 * Dialog click listener tied to one TRDialogActivity; it forwards that activity, the dialog and
 * the clicked button index to TRDialogActivity.c.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class e_2 implements DialogInterface.OnClickListener {
    public final TRDialogActivity a;

    public e_2(TRDialogActivity activity) {
        this.a = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TRDialogActivity.c(this.a, dialogInterface, i);
    }
}
