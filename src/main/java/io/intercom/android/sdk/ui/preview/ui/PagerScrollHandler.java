/*
 * Turns a page value into a call to scrollToPage, adding the scope and PagerState fixed at
 * construction, so callers only supply the page.
 */
package io.intercom.android.sdk.ui.preview.ui;

import Fd.O_2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerScrollHandler implements Function1 {
    public final O_2 $scope;
    public final PagerState $pagerState;

    public PagerScrollHandler(O_2 scope, PagerState pagerState) {
        this.$scope = scope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object page) {
        // The page argument must be an Integer, otherwise the cast throws ClassCastException.
        return PreviewRootScreenKt$PreviewRootScreen$2.scrollToPage(this.$scope, this.$pagerState, (Integer) page);
    }
}
