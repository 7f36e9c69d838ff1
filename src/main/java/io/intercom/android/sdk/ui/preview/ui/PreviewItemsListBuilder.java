/*
 * Given a LazyListScope, calls buildPreviewItems with the list stored at construction, so that
 * scope is filled from the same list object on every call.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PreviewItemsListBuilder implements Function1 {
    public final List $items;

    public PreviewItemsListBuilder(List items) {
        this.$items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        return PreviewUriKt.buildPreviewItems(this.$items, (LazyListScope) scope);
    }
}
