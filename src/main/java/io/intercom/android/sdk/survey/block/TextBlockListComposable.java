/*
 * Stores an int flag and forwards it, with each call's Composer and int, to
 * TextBlockKt.recomposeTextBlockList, returning the result.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockListComposable implements Function2 {
    public final int changedFlags;

    public TextBlockListComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockList(changedFlags, (Composer) composer, (Integer) changed);
    }
}
