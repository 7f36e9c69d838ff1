/*
 * Horizontal list layout manager whose smoothScrollToPosition builds a PositionSmoothScroller
 * aimed at the requested index. That scroller asks the enclosing manager for the scroll direction
 * and settles the target item with its start edge at the start of the list.
 */
package gm.passion.app.ui.main.home.views.carousel;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public final class PositionSmoothScroller extends LinearSmoothScroller {
        @Override
        public int getHorizontalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so the target item's left edge ends flush
            // with the parent's left edge.
            return -1;
        }

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            // Delegates to the enclosing manager, which knows the orientation and reverse setting
            // and so gives the direction toward position i.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller positionSmoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        positionSmoothScroller.setTargetPosition(i);
        startSmoothScroll(positionSmoothScroller);
    }

    protected LinearLayoutManagerWithSmoothScroller() {
        // Horizontal, not reversed; the layout manager does not read the context.
        super(null, 0, false);
    }
}
