/*
 * Pairs an action callback with a PreviewUiState and, when run with no arguments, passes both to
 * onDeleteAction; the state used is the one fixed at construction, not re-read per call.
 */
package io.intercom.android.sdk.ui.preview.ui;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RootScreenDeleteAction implements Function0 {
    public final Function1 $onAction;
    public final PreviewUiState $uiState;

    public RootScreenDeleteAction(Function1 function1, PreviewUiState previewUiState) {
        this.$onAction = function1;
        this.$uiState = previewUiState;
    }

    @Override
    public final Object invoke() {
        return PreviewRootScreenKt$PreviewRootScreen$2.onDeleteAction(this.$onAction, this.$uiState);
    }
}
