/*
 * Acts as a draw block for a path. It captures a progress source, a State, a color and a Path,
 * then passes all four, with the DrawScope, to PullToRefreshKt.d each time it draws.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshDrawPathBlock implements Function1 {
    /**
     * Held as a producer rather than a number, so each draw can read a fresh progress value.
     */
    public final FloatProducer progress;
    public final State state;
    /**
     * The color is kept as a raw long and passed to d exactly as given.
     */
    public final long color;
    /**
     * The same Path instance is reused on every draw.
     */
    public final Path path;

    public PullToRefreshDrawPathBlock(FloatProducer floatProducer, State state, long color, Path path) {
        this.progress = floatProducer;
        this.state = state;
        this.color = color;
        this.path = path;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return PullToRefreshKt.d(this.progress, this.state, this.color, this.path, (DrawScope) drawScope);
    }
}
