package com.mivabex;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke() calls MivaBexViewManager.m() and returns its result.
 */
public final class ViewManagerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MivaBexViewManager.m();
    }
}
