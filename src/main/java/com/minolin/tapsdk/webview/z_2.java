/*
 * Back-invoked callback (a platform interface from API 33) that calls TRWebViewActivity.d with its
 * captured activity on each back event.
 */
package com.minolin.tapsdk.webview;

import android.window.OnBackInvokedCallback;

public final class z_2 implements OnBackInvokedCallback {
    public final TRWebViewActivity a;

    public z_2(TRWebViewActivity activity) {
        this.a = activity;
    }

    public final void onBackInvoked() {
        TRWebViewActivity.d(this.a);
    }
}
