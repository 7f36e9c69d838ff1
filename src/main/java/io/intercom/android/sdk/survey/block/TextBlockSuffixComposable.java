/*
 * Keeps an int flag and returns TextBlockKt.recomposeTextBlockSuffix applied to it and each call's
 * Composer and int.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockSuffixComposable implements Function2 {
    public final int changedFlags;

    public TextBlockSuffixComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockSuffix(changedFlags, (Composer) composer, (Integer) changed);
    }
}
