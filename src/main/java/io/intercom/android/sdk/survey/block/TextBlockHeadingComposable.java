/*
 * Holds one int flag and forwards it, with each call's Composer and int, to
 * TextBlockKt.recomposeTextBlockHeading, returning that result.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockHeadingComposable implements Function2 {
    public final int changedFlags;

    public TextBlockHeadingComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockHeading(changedFlags, (Composer) composer, (Integer) changed);
    }
}
