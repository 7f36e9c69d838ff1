/*
 * Keeps an int flag and, when called with a Composer and an int, returns
 * PdfAttachmentBlockKt.recomposePdfAttachmentBlock applied to all three.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PdfAttachmentBlockChangedComposable implements Function2 {
    public final int changedFlags;

    public PdfAttachmentBlockChangedComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PdfAttachmentBlockKt.recomposePdfAttachmentBlock(changedFlags, (Composer) composer, (Integer) changed);
    }
}
