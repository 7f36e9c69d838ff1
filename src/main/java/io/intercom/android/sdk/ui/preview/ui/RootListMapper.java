/*
 * Keeps no state, returning mapList's result for an argument cast to List.
 */
package io.intercom.android.sdk.ui.preview.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RootListMapper implements Function1 {
    @Override
    public final Object invoke(Object files) {
        return PreviewRootScreenKt.mapList((List) files);
    }
}
