/*
 * Accepts a Boolean result and forwards it to handleBooleanResult together with a context, preview
 * arguments, a view model and a ui state, all fixed at construction, so the caller only supplies
 * the result.
 */
package io.intercom.android.sdk.ui.preview.ui;

import android.content.Context;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import kotlin.jvm.functions.Function1;

public final class RootScreenBooleanHandler implements Function1 {
    public final IntercomPreviewArgs $args;
    public final Context $context;
    public final PreviewUiState $uiState;
    public final PreviewViewModel $viewModel;

    /**
     * Parameter order (context, args, view model, state) differs from the field declaration order,
     * so callers must follow this list and not the fields.
     */
    public RootScreenBooleanHandler(Context context, IntercomPreviewArgs intercomPreviewArgs, PreviewViewModel previewViewModel, PreviewUiState previewUiState) {
        this.$context = context;
        this.$args = intercomPreviewArgs;
        this.$viewModel = previewViewModel;
        this.$uiState = previewUiState;
    }

    @Override
    public final Object invoke(Object result) {
        // An argument that is not a Boolean throws ClassCastException at the cast.
        return PreviewRootScreenKt.handleBooleanResult(this.$context, this.$args, this.$viewModel, this.$uiState, (Boolean) result);
    }
}
