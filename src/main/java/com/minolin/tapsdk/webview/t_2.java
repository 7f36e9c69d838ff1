/*
 * Raw ValueCallback that casts each received value to String and passes it, with the stored
 * Function2, to TROrchestrator.a.
 */
package com.minolin.tapsdk.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function2;

public final class t_2 implements ValueCallback {
    public final Function2 a;

    public t_2(Function2 callback) {
        this.a = callback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        TROrchestrator.a(a, (String) value);
    }
}
