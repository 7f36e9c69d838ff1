/*
 * Acts as a placement block. It pairs one measured Placeable with the same state, flag, floats and
 * Shape that the measure step receives, then forwards them all to PullToRefreshDefaults.d.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacementBlock implements Function1 {
    /**
     * Should come from measuring against the same captured values, so that placement agrees with
     * the size that was chosen.
     */
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean refreshing;
    /**
     * Both floats are passed to d unchanged; no range is enforced here.
     */
    public final float threshold;
    public final float offset;
    public final Shape shape;

    public PullToRefreshPlacementBlock(Placeable placeable, PullToRefreshState pullToRefreshState, boolean refreshing, float threshold, float offset, Shape shape) {
        this.placeable = placeable;
        this.state = pullToRefreshState;
        this.refreshing = refreshing;
        this.threshold = threshold;
        this.offset = offset;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object placementScope) {
        return PullToRefreshDefaults.d(this.placeable, this.state, this.refreshing, this.threshold, this.offset, this.shape, (Placeable.PlacementScope) placementScope);
    }
}
