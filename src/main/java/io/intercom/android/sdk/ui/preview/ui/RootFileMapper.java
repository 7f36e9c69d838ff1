/*
 * Keeps no state: casts its argument to IntercomPreviewFile and returns mapFile's result for it.
 */
package io.intercom.android.sdk.ui.preview.ui;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import kotlin.jvm.functions.Function1;

public final class RootFileMapper implements Function1 {
    @Override
    public final Object invoke(Object file) {
        return PreviewRootScreenKt.mapFile((IntercomPreviewFile) file);
    }
}
