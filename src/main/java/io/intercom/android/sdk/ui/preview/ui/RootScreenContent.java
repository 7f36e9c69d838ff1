/*
 * Stores a change-flag int and, when invoked with a Composer and an Integer, passes all three to
 * rootScreenContent; the stored int is the same on every call.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RootScreenContent implements Function2 {
    public final int $$changed;

    public RootScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PreviewRootScreenKt.rootScreenContent(this.$$changed, (Composer) composer, (Integer) changed);
    }
}
