/*
 * Turns an attachment click into a no-argument function. It holds the BlockAttachment and a
 * Context, and each invoke calls AttachmentBlockKt.onAttachmentClick with that same pair.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import kotlin.jvm.functions.Function0;

public final class AttachmentBlockContextAction implements Function0 {
    public final BlockAttachment attachment;
    public final Context context;

    public AttachmentBlockContextAction(BlockAttachment attachment, Context context) {
        this.attachment = attachment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return AttachmentBlockKt.onAttachmentClick(attachment, context);
    }
}
