/*
 * Produces a value on demand by passing the LazyListState stored at construction to
 * provideListState, so every call hands over the same state object.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateProvider implements Function0 {
    public final LazyListState $listState;

    public LazyListStateProvider(LazyListState lazyListState) {
        this.$listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        return PreviewBottomBarKt$ThumbnailList$1$1.provideListState(this.$listState);
    }
}
