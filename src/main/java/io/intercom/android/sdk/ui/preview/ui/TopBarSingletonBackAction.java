/*
 * Keeps no state; each no-argument call returns what previewBackAction returns.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class TopBarSingletonBackAction implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$PreviewTopBarKt$5.previewBackAction();
    }
}
