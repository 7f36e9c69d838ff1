package com.mivabex;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Keeps the context and hands it to MivaBexViewManager.a_2.b on each invoke().
 */
public final class ContextSupplierAlt implements Function0 {
    public final Context context;

    public ContextSupplierAlt(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return MivaBexViewManager.a_2.b(this.context);
    }
}
