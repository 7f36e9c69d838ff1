/*
 * Dialog key listener holding a TRDialogActivity and its TRConfiguration; every key event goes to
 * TRDialogActivity.g along with both, and g's boolean result tells Android whether the key was
 * handled.
 */
package com.minolin.tapsdk.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.minolin.tapsdk.models.configuration.TRConfiguration;

public final class h_2 implements DialogInterface.OnKeyListener {
    public final TRDialogActivity a;
    public final TRConfiguration b;

    public h_2(TRDialogActivity activity, TRConfiguration configuration) {
        this.a = activity;
        this.b = configuration;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return TRDialogActivity.g(this.a, this.b, dialogInterface, i, keyEvent);
    }
}
