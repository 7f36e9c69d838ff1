/*
 * Stateless error callback that sends each TRError to TRDialogActivity.i; c_2 targets
 * TRDialogActivity.h instead.
 */
package com.minolin.tapsdk.webview;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

public final class i_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TRDialogActivity.i(tRError);
    }
}
