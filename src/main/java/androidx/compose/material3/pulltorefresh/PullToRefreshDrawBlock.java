/*
 * Wraps PullToRefreshDefaults.c as a draw block. Each invoke casts its argument to
 * ContentDrawScope and returns c's result.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshDrawBlock implements Function1 {
    @Override
    public final Object invoke(Object drawScope) {
        return PullToRefreshDefaults.c((ContentDrawScope) drawScope);
    }
}
