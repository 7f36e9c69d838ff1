/*
 * Keeps no state; each call returns PreviewTopBarKt.defaultDeleteAction's result.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class TopBarDefaultDeleteAction implements Function0 {
    @Override
    public final Object invoke() {
        return PreviewTopBarKt.defaultDeleteAction();
    }
}
