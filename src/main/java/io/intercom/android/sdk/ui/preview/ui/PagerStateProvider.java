/*
 * Returns whatever providePagerState yields for the PagerState stored at construction; it takes no
 * arguments, so each call sees the same state object.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateProvider implements Function0 {
    public final PagerState $pagerState;

    public PagerStateProvider(PagerState pagerState) {
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        return PreviewRootScreenKt$PreviewRootScreen$1.providePagerState(this.$pagerState);
    }
}
