/*
 * Keeps one int flag from construction. Each call forwards it, the Composer and the int to
 * TextBlockKt.recomposeTextBlockParagraph.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockParagraphComposable implements Function2 {
    public final int changedFlags;

    public TextBlockParagraphComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockParagraph(changedFlags, (Composer) composer, (Integer) changed);
    }
}
