/*
 * Holds an int flag and passes it, with the per-call Composer and int, to
 * TextBlockKt.recomposeTextBlockSample, returning that result.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockSampleComposable implements Function2 {
    public final int changedFlags;

    public TextBlockSampleComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockSample(changedFlags, (Composer) composer, (Integer) changed);
    }
}
