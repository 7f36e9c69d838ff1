/*
 * Stores one int flag and forwards it, with each call's Composer and int, to
 * TextBlockKt.recomposeTextBlockSubheading, returning that result.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockSubheadingComposable implements Function2 {
    public final int changedFlags;

    public TextBlockSubheadingComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockSubheading(changedFlags, (Composer) composer, (Integer) changed);
    }
}
