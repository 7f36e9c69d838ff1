/*
 * Holds one int flag and forwards it with each call's Composer and int to
 * TextBlockKt.recomposeTextBlockAligned, returning that result.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockAlignedComposable implements Function2 {
    public final int changedFlags;

    public TextBlockAlignedComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockAligned(changedFlags, (Composer) composer, (Integer) changed);
    }
}
