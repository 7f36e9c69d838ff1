/*
 * Binds the views of two comment item layouts that share one set of fields, with classId 0 or 1
 * set by whichever constructor built the instance. Both variants have a ConstraintLayout root, so
 * getRoot returns rootView directly without reading classId. Several slots change view type
 * between variants; for example, likes is a LinearLayout in variant 0 and a MaterialButton in
 * variant 1.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemCommentBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class the instance stands for.
    public final int classId;
    public final ConstraintLayout rootView;
    public final LinearLayout comment;
    /**
     * Typed as ViewGroup so it can hold the CardView of variant 0 or the RecyclerView of variant
     * 1.
     */
    public final ViewGroup cvPhoto;
    public final ImageView ivLike;
    /**
     * Typed as View because variant 0 stores an ImageView here and variant 1 a
     * HorizontalScrollView.
     */
    public final View ivPhoto;
    public final View likes;
    public final TextView tvDaysAgo;
    public final TextView tvLikesCount;
    public final TextView tvName;
    /**
     * Holds a TextView in variant 0 and a NestedScrollView in variant 1.
     */
    public final View tvText;

    public ItemCommentBinding(ConstraintLayout rootView, LinearLayout comment, CardView cvPhoto, ImageView ivLike,
            ImageView ivPhoto, LinearLayout likes, TextView tvDaysAgo, TextView tvLikesCount, TextView tvName,
            TextView tvText) {
        this.classId = 0;
        this.rootView = rootView;
        this.comment = comment;
        this.cvPhoto = cvPhoto;
        this.ivLike = ivLike;
        this.ivPhoto = ivPhoto;
        this.likes = likes;
        this.tvDaysAgo = tvDaysAgo;
        this.tvLikesCount = tvLikesCount;
        this.tvName = tvName;
        this.tvText = tvText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    public ItemCommentBinding(ConstraintLayout rootView, MaterialButton likes, LinearLayout comment,
            RecyclerView cvPhoto, HorizontalScrollView ivPhoto, ImageView ivLike, NestedScrollView tvText,
            TextView tvDaysAgo, TextView tvLikesCount, TextView tvName) {
        this.classId = 1;
        this.rootView = rootView;
        this.likes = likes;
        this.comment = comment;
        this.cvPhoto = cvPhoto;
        this.ivPhoto = ivPhoto;
        this.ivLike = ivLike;
        this.tvText = tvText;
        this.tvDaysAgo = tvDaysAgo;
        this.tvLikesCount = tvLikesCount;
        this.tvName = tvName;
    }
}
