package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Chapter list item binding. The field named view is a second ConstraintLayout, distinct from
 * rootView.
 */
public final class ItemChapterBinding implements ViewBinding {
    // Identifies which of the layouts sharing this class is bound.
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView ivLock;
    public final TextView tvChapterDate;
    public final TextView tvChapterId;
    public final TextView tvChapterTitle;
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
        // Returns rootView for every variant, unlike FrSubscription11Binding, which switches on
        // it.
        return rootView;
    }
}
