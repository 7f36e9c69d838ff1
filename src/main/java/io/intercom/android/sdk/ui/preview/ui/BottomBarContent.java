/*
 * Keeps the bottom bar's item list, selected int, selection callback and change flags, and replays
 * them into PreviewBottomBarKt.bottomBarContent each time it is invoked with a Composer and an
 * Integer, so the same call can run again later with identical captured values.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomBarContent implements Function2 {
    public final int $$changed;
    public final List $items;
    public final Function1 $onSelect;
    public final int $selectedUri;

    public BottomBarContent(List items, int selectedUri, Function1 onSelect, int changed) {
        this.$items = items;
        this.$selectedUri = selectedUri;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast, so a non-Composer or non-Integer argument throws
        // ClassCastException before bottomBarContent is reached.
        return PreviewBottomBarKt.bottomBarContent(this.$items, this.$selectedUri, this.$onSelect, this.$$changed, (Composer) composer, (Integer) changed);
    }
}
