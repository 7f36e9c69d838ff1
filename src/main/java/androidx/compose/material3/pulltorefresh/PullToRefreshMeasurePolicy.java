/*
 * Acts as a layout measure block. It fixes a PullToRefreshState, a refreshing flag, two floats and
 * a Shape at construction, then forwards them, with the measure scope, measurable and constraints,
 * to PullToRefreshDefaults.b.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshMeasurePolicy implements Function3 {
    public final PullToRefreshState state;
    /**
     * All captured values are final, so a change in refreshing, threshold, offset or shape needs a
     * new instance; only the state object's contents can change between measures.
     */
    public final boolean refreshing;
    public final float threshold;
    public final float offset;
    public final Shape shape;

    public PullToRefreshMeasurePolicy(PullToRefreshState pullToRefreshState, boolean refreshing, float threshold, float offset, Shape shape) {
        this.state = pullToRefreshState;
        this.refreshing = refreshing;
        this.threshold = threshold;
        this.offset = offset;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object measureScope, Object measurable, Object constraints) {
        return PullToRefreshDefaults.b(this.state, this.refreshing, this.threshold, this.offset, this.shape, (MeasureScope) measureScope, (Measurable) measurable, (Constraints) constraints);
    }
}
