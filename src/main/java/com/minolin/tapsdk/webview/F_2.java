/*
 * Stateless error callback that sends each reported TRError to TRWebViewActivity.h, with no
 * activity reference attached.
 */
package com.minolin.tapsdk.webview;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

public final class F_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TRWebViewActivity.h(tRError);
    }
}
