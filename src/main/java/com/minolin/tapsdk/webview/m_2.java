/*
 * Stateless dialog click listener that forwards the dialog and the button index to
 * TRDialogNonActivity.a.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;

public final class m_2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TRDialogNonActivity.a(dialogInterface, i);
    }
}
