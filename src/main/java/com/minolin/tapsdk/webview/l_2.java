/*
 * Dialog key listener for a TRDialogNonActivity and its TRConfiguration; each key event goes to
 * TRDialogNonActivity.f, whose boolean tells Android whether the key was handled, mirroring h_2
 * for TRDialogActivity.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.minolin.tapsdk.models.configuration.TRConfiguration;

public final class l_2 implements DialogInterface.OnKeyListener {
    public final TRDialogNonActivity a;
    public final TRConfiguration b;

    public l_2(TRDialogNonActivity dialog, TRConfiguration configuration) {
        this.a = dialog;
        this.b = configuration;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return TRDialogNonActivity.f(this.a, this.b, dialogInterface, i, keyEvent);
    }
}
