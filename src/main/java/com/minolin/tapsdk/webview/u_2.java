/*
 * Raw ValueCallback keeping a String and a Function1 set at construction; each received value is
 * cast to String and passed with both to TROrchestrator$evaluateJavascript$1$1.b.
 */
package com.minolin.tapsdk.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class u_2 implements ValueCallback {
    public final String a;
    public final Function1 b;

    public u_2(String javascript, Function1 callback) {
        this.a = javascript;
        this.b = callback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        TROrchestrator$evaluateJavascript$1$1.b(a, b, (String) value);
    }
}
