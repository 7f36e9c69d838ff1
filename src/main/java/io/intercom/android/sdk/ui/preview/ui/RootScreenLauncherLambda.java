/*
 * Holds a context, an activity result launcher, a view model and a ui state, and on each
 * no-argument call passes all four to onLauncherAction in the same order the constructor takes
 * them.
 */
package io.intercom.android.sdk.ui.preview.ui;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import kotlin.jvm.functions.Function0;

public final class RootScreenLauncherLambda implements Function0 {
    public final Context $context;
    /**
     * The launcher kept here is the one every invocation hands over; swapping launchers needs a
     * new instance because the field is final.
     */
    public final ManagedActivityResultLauncher $launcher;
    public final PreviewViewModel $viewModel;
    /**
     * All fields are final, so the ui state seen by onLauncherAction is always the one given at
     * construction; reflecting a later state requires building a new instance.
     */
    public final PreviewUiState $state;

    public RootScreenLauncherLambda(Context context, ManagedActivityResultLauncher managedActivityResultLauncher, PreviewViewModel previewViewModel, PreviewUiState previewUiState) {
        this.$context = context;
        this.$launcher = managedActivityResultLauncher;
        this.$viewModel = previewViewModel;
        this.$state = previewUiState;
    }

    @Override
    public final Object invoke() {
        return PreviewRootScreenKt$PreviewRootScreen$2.onLauncherAction(this.$context, this.$launcher, this.$viewModel, this.$state);
    }
}
