/*
 * Receives a selected file and forwards it, together with the activity stored at construction, to
 * onFileSelected, returning that call's result.
 */
package io.intercom.android.sdk.ui.preview.ui;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import kotlin.jvm.functions.Function1;

public final class PreviewFileSelectHandler implements Function1 {
    public final IntercomPreviewActivity $activity;

    public PreviewFileSelectHandler(IntercomPreviewActivity intercomPreviewActivity) {
        this.$activity = intercomPreviewActivity;
    }

    @Override
    public final Object invoke(Object file) {
        // The argument must be an IntercomPreviewFile, otherwise the cast throws
        // ClassCastException.
        return IntercomPreviewActivity$onCreate$1$1.onFileSelected(this.$activity, (IntercomPreviewFile) file);
    }
}
