/*
 * Supplies a value by calling IntercomPreviewActivity.previewActivityGetter on the activity stored
 * at construction; the final field keeps a strong reference to that activity for as long as this
 * object lives.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewActivityGetter implements Function0 {
    public final IntercomPreviewActivity $activity;

    public PreviewActivityGetter(IntercomPreviewActivity intercomPreviewActivity) {
        this.$activity = intercomPreviewActivity;
    }

    @Override
    public final Object invoke() {
        return IntercomPreviewActivity.previewActivityGetter(this.$activity);
    }
}
