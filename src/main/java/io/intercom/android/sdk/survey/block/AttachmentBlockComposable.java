/*
 * Keeps an int flag from construction. When called with a Composer and an int, it forwards all
 * three to AttachmentBlockKt.recomposeAttachmentBlock and returns its result.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AttachmentBlockComposable implements Function2 {
    public final int changedFlags;

    public AttachmentBlockComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AttachmentBlockKt.recomposeAttachmentBlock(changedFlags, (Composer) composer, (Integer) changed);
    }
}
