/*
 * Freezes everything needed to draw one PDF attachment: the Context, the title, the
 * BlockAttachment, the Density, a maximum width and an int flag. It exposes them as a two-argument
 * function taking a Composer and an int. Each call passes the six captured values, then the
 * Composer and Integer, to PdfAttachmentBlockKt.recomposePdfAttachment.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import kotlin.jvm.functions.Function2;

public final class PdfAttachmentBlockComposable implements Function2 {
    public final Context context;
    public final String title;
    public final BlockAttachment attachment;
    public final Density density;
    public final float maxWidth;
    public final int changedFlags;

    public PdfAttachmentBlockComposable(Context context, String title, BlockAttachment attachment, Density density, float maxWidth, int changedFlags) {
        this.context = context;
        this.title = title;
        this.attachment = attachment;
        this.density = density;
        this.maxWidth = maxWidth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Argument order follows the constructor exactly. Arguments that are not a Composer and an
        // Integer fail the casts with ClassCastException.
        return PdfAttachmentBlockKt.recomposePdfAttachment(context, title, attachment, density, maxWidth, changedFlags, (Composer) composer, (Integer) changed);
    }
}
