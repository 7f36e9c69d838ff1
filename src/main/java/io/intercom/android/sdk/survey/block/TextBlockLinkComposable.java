/*
 * Stores an int flag and returns TextBlockKt.recomposeTextBlockLink applied to it and each call's
 * Composer and int.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextBlockLinkComposable implements Function2 {
    public final int changedFlags;

    public TextBlockLinkComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextBlockKt.recomposeTextBlockLink(changedFlags, (Composer) composer, (Integer) changed);
    }
}
