/*
 * Stateless error callback that sends each TRError to TRDialogNonActivity.e, rather than to d as
 * o_2 does.
 */
package com.minolin.tapsdk.webview;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

public final class r_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TRDialogNonActivity.e(tRError);
    }
}
