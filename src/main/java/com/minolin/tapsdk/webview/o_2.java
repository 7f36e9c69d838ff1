/*
 * Stateless error callback that sends each TRError to TRDialogNonActivity.d; r_2 targets
 * TRDialogNonActivity.e instead.
 */
package com.minolin.tapsdk.webview;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

public final class o_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TRDialogNonActivity.d(tRError);
    }
}
