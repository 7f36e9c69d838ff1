/*
 * ChipGroup that measures itself as usual, then caps its measured height at the maxHeight value
 * read from its XML attributes, keeping the width the parent measured.
 */
package gm.passion.app.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.chip.ChipGroup;

public class TagChipGroup extends ChipGroup {

    public static final int[] MAX_HEIGHT_ATTRS = new int[]{android.R.attr.maxHeight};
    public int mMaxHeight = Integer.MAX_VALUE;

    public TagChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, TagChipGroup.MAX_HEIGHT_ATTRS);

        // A missing attribute yields Integer.MAX_VALUE, so Math.min in onMeasure leaves the height
        // unchanged; recycle must come after the read.
        mMaxHeight = a.getDimensionPixelSize(0, Integer.MAX_VALUE);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure as usual first
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Resize based on maxHeight
        final int h = Math.min(getMeasuredHeight(), mMaxHeight);

        // Set again the dimension
        setMeasuredDimension(getMeasuredWidth(), h);
    }
}
