/*
 * Runnable that, when run, calls TRWebViewActivity.f with the activity captured at construction.
 */
package com.minolin.tapsdk.webview;

public final class B_2 implements Runnable {
    public final TRWebViewActivity a;

    public B_2(TRWebViewActivity activity) {
        this.a = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TRWebViewActivity.f(this.a);
    }
}
