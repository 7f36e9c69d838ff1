/*
 * Stores one int flag and forwards it, together with each call's Composer and int, to
 * CodeBlockKt.recomposeCodeBlock, returning whatever that yields.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CodeBlockComposable implements Function2 {
    public final int changedFlags;

    public CodeBlockComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return CodeBlockKt.recomposeCodeBlock(changedFlags, (Composer) composer, (Integer) changed);
    }
}
