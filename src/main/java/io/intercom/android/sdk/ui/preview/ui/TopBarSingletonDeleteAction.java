/*
 * Keeps no state; each no-argument call returns what previewDeleteAction returns.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class TopBarSingletonDeleteAction implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$PreviewTopBarKt$5.previewDeleteAction();
    }
}
