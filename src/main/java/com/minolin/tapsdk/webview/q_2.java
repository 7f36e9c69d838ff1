/*
 * Cancel listener tied to one TRDialogNonActivity; on cancellation, that object and the
 * DialogInterface are passed to TRDialogNonActivity.g.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class q_2 implements DialogInterface.OnCancelListener {
    public final TRDialogNonActivity a;

    public q_2(TRDialogNonActivity dialog) {
        this.a = dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        TRDialogNonActivity.g(this.a, dialogInterface);
    }
}
