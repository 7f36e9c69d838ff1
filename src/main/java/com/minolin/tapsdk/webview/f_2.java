/*
 * Cancel listener tied to one TRDialogActivity; when the dialog is cancelled, the activity and the
 * dialog are passed to TRDialogActivity.e.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class f_2 implements DialogInterface.OnCancelListener {
    public final TRDialogActivity a;

    public f_2(TRDialogActivity activity) {
        this.a = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        TRDialogActivity.e(this.a, dialogInterface);
    }
}
