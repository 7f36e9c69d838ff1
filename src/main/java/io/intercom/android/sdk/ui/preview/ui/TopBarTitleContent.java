/*
 * Keeps an int named resId and, when invoked with a Composer and an Integer, passes all three to
 * topBarTitleContent, returning its result.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TopBarTitleContent implements Function2 {
    public final int $resId;

    public TopBarTitleContent(int resId) {
        this.$resId = resId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PreviewTopBarKt.topBarTitleContent(this.$resId, (Composer) composer, (Integer) changed);
    }
}
