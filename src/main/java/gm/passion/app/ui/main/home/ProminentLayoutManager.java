/*
 * Horizontal LinearLayoutManager that, after each layout pass and each horizontal scroll, walks
 * the attached children. For each child it sets the activated flag, scale and X translation from
 * the distance between the child's center and the middle of the list. scaleChildren holds that
 * logic, and the two overrides only trigger it.
 */
package gm.passion.app.ui.main.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.b_2;

import kotlin.jvm.internal.Intrinsics;

import p6.u4_2;

public final class ProminentLayoutManager extends LinearLayoutManager {

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");

        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Orientation 0 is HORIZONTAL, and the scrolled distance is returned unchanged.
        if (this.getOrientation() == 0) {
            scaleChildren();
        }

        return scrolled;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        int width = this.getWidth();
        float maxScale = (float) 1;
        // The list width over a divisor of 1 minus 0, passed through u4_2.v for the int result.
        return u4_2.v((float) width / (maxScale - 0.0F));
    }

    public final void scaleChildren() {
        // middle is the list's horizontal center, and d is scaleDiff times that half-width.
        float middle = (float) this.getWidth() / (float) 2;
        float scaleDiff = 0.0F;
        float d = scaleDiff * middle;
        float childLeft = 0.0F;
        int size;
        int i;
        if ((size = this.getChildCount()) > 0) {
            i = 0;
            while (true) {
                int next = i + 1;
                boolean activated;
                View child = this.getChildAt(i);
                Intrinsics.checkNotNull(child);
                int left = child.getLeft();
                int right = child.getRight();
                // Example: a child spanning 300 to 500 in a 600-wide list has center 400, which
                // gives a delta of 100.
                float childCenter = (float) (left + right) / (float) 2;
                float delta = Math.abs(childCenter - middle);
                float d2 = (float) 0;
                if (delta < d2) {
                    activated = true;
                } else {
                    activated = false;
                }

                child.setActivated(activated);
                // A child centered exactly on the middle gets 0 without a division.
                float unitDelta = delta == 0.0F ? 0.0F : delta / d;
                float easedDelta = b_2.a(unitDelta, 1.0F);
                float scale = 1.0F - easedDelta * scaleDiff;
                child.setScaleX(scale);
                child.setScaleY(scale);
                int dir = childCenter > middle ? -1 : 1;
                int width = child.getWidth();
                float pad = 2.0F;
                // Half the width lost to scaling, pushed toward the center. With width 200 and
                // scale 0.8, a child right of the middle gets (1 - 0.8) * -200 / 2 = -20.
                float translationX = ((float) 1 - scale) * ((float) dir * (float) width) / pad;
                child.setTranslationX(childLeft + translationX);
                float t;
                // --i only changes which child is read, because i is reset to next at the loop's
                // end. The previous child gets twice this translation added.
                if (translationX > 0.0F && i >= 1) {
                    // shift the previous child by the same amount
                    --i;
                    t = 2.0F;
                    View prevChild = this.getChildAt(i);
                    Intrinsics.checkNotNull(prevChild);
                    float prevX = prevChild.getTranslationX();
                    prevChild.setTranslationX(prevX + t * translationX);
                    childLeft = 0.0F;
                } else if (translationX < 0.0F) {
                    t = 2.0F;
                    // A negative shift is doubled and carried into the next child through
                    // childLeft.
                    childLeft = t * translationX;
                } else {
                    childLeft = 0.0F;
                }

                if (next >= size) {
                    break;
                }
                i = next;
            }
        }

    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Rescales after each layout so that children are already adjusted before any scroll.
        this.scaleChildren();
    }

    protected ProminentLayoutManager() {
        super(0, false);
    }
}
