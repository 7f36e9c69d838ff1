/*
 * Keeps no state; every call returns what PreviewRootScreenKt.provideEmpty returns.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class RootScreenEmptyProvider implements Function0 {
    @Override
    public final Object invoke() {
        return PreviewRootScreenKt.provideEmpty();
    }
}
