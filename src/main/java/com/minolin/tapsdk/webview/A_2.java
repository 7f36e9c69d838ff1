/*
 * Error callback bound to one TRWebViewActivity; each reported TRError is handed, together with
 * that activity, to the static TRWebViewActivity.j.
 */
package com.minolin.tapsdk.webview;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

public final class A_2 implements TRErrorCallback {
    public final TRWebViewActivity a;

    public A_2(TRWebViewActivity activity) {
        this.a = activity;
    }

    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TRWebViewActivity.j(this.a, tRError);
    }
}
