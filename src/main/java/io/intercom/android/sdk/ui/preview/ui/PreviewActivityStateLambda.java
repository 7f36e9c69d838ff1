/*
 * Supplies a value by calling activityStateLambda with the activity stored at construction; the
 * final field keeps a strong reference to that activity while this object is alive.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewActivityStateLambda implements Function0 {
    public final IntercomPreviewActivity $activity;

    public PreviewActivityStateLambda(IntercomPreviewActivity intercomPreviewActivity) {
        this.$activity = intercomPreviewActivity;
    }

    @Override
    public final Object invoke() {
        return IntercomPreviewActivity$onCreate$1$1.activityStateLambda(this.$activity);
    }
}
