/*
 * Receives a loaded list and forwards it, with the activity stored at construction, to
 * onListLoaded; a non-List argument makes the cast throw ClassCastException.
 */
package io.intercom.android.sdk.ui.preview.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PreviewListLoadHandler implements Function1 {
    public final IntercomPreviewActivity $activity;

    public PreviewListLoadHandler(IntercomPreviewActivity intercomPreviewActivity) {
        this.$activity = intercomPreviewActivity;
    }

    @Override
    public final Object invoke(Object files) {
        return IntercomPreviewActivity$onCreate$1$1.onListLoaded(this.$activity, (List) files);
    }
}
