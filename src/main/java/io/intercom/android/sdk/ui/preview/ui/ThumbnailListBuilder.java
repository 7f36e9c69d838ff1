/*
 * Given a LazyListScope, calls buildThumbnailList with six values stored at construction: the
 * items, a MutableState, the selected int, the scope value, the selection callback and the list
 * state. The MutableState and LazyListState are held by reference, so later calls operate on the
 * same state objects even though the fields themselves are final.
 */
package io.intercom.android.sdk.ui.preview.ui;

import Fd.O_2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ThumbnailListBuilder implements Function1 {
    public final List $items;
    public final LazyListState $listState;
    public final Function1 $onSelect;
    public final MutableState $selectedState;
    public final int $selectedUri;
    public final O_2 $scope;

    /**
     * Parameters arrive in a different order from the field declarations and in the same order
     * buildThumbnailList receives them, apart from the list scope added at invocation.
     */
    public ThumbnailListBuilder(List items, MutableState selectedState, int selectedUri, O_2 scope, Function1 onSelect, LazyListState listState) {
        this.$items = items;
        this.$selectedState = selectedState;
        this.$selectedUri = selectedUri;
        this.$scope = scope;
        this.$onSelect = onSelect;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object listScope) {
        return PreviewBottomBarKt.buildThumbnailList(this.$items, this.$selectedState, this.$selectedUri, this.$scope, this.$onSelect, this.$listState, (LazyListScope) listScope);
    }
}
