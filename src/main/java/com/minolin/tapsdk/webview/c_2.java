/*
 * Stateless error callback that sends each TRError to TRDialogActivity.h; i_2 sends to
 * TRDialogActivity.i instead.
 */
package com.minolin.tapsdk.webview;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

public final class c_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TRDialogActivity.h(tRError);
    }
}
