/*
 * Returns whatever provideUiState yields for the PreviewUiState stored at construction; taking no
 * arguments, it always works from that one state object.
 */
package io.intercom.android.sdk.ui.preview.ui;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;

import kotlin.jvm.functions.Function0;

public final class UiStateProvider implements Function0 {
    public final PreviewUiState $uiState;

    public UiStateProvider(PreviewUiState previewUiState) {
        this.$uiState = previewUiState;
    }

    @Override
    public final Object invoke() {
        return PreviewRootScreenKt.provideUiState(this.$uiState);
    }
}
