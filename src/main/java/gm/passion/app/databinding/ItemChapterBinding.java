/*
 * Inflates the item_chapter layout and binds its ConstraintLayout root, a lock ImageView and three
 * chapter TextViews in one inflate call, with no separate bind method. Lookups run in a fixed
 * order and throw a NullPointerException naming the first missing id. A successful call returns an
 * instance whose view field and rootView field point to the same root, with variant 0.
 */
package gm.passion.app.databinding;

import androidx.annotation.NonNull;
import gm.passion.app.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemChapterBinding implements ViewBinding {
    // Identifies which of the layouts sharing this class is bound.
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView ivLock;
    public final TextView tvChapterDate;
    public final TextView tvChapterId;
    public final TextView tvChapterTitle;
    /**
     * inflate passes the same root here as in rootView, so both fields refer to one
     * ConstraintLayout.
     */
    public final ConstraintLayout view;

    public ItemChapterBinding(ConstraintLayout rootView, ImageView ivLock, TextView tvChapterDate,
            TextView tvChapterId, TextView tvChapterTitle, ConstraintLayout view, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.tvChapterDate = tvChapterDate;
        this.tvChapterId = tvChapterId;
        this.tvChapterTitle = tvChapterTitle;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only shapes the layout params. The addView below
        // attaches the view only on request and needs a non-null parent in that case.
        View rootView = inflater.inflate(R.layout.item_chapter, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) break missingId;
            id = R.id.tvChapterDate;
            TextView tvChapterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterDate == null) break missingId;
            id = R.id.tvChapterId;
            TextView tvChapterId = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterId == null) break missingId;
            id = R.id.tvChapterTitle;
            TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterTitle == null) break missingId;
            // The root is cast twice, once for rootView and once for view, and variant is fixed at
            // 0. The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemChapterBinding((ConstraintLayout) rootView, ivLock, tvChapterDate, tvChapterId, tvChapterTitle, (ConstraintLayout) rootView, 0);
        }
        // Reached only through a break, at which point id holds the resource id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
