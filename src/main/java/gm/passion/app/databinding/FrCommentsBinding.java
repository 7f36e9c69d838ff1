package gm.passion.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.ui.purchases.views.ProductCardView2;

/**
 * Holds the views of one of two layouts, told apart by classId (0 or 1), which each constructor
 * sets (the first chapter page's layout is FrV2FirstChapterBinding). A field keeps a specific type
 * only where both layouts supply that type (bookmarkedTooltip, btBack and the three book
 * TextViews). The rest are View, so callers must check classId before casting one.
 */
public final class FrCommentsBinding implements ViewBinding {
    // Selects which of the merged layouts this instance holds.
    public final int classId;

    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout bookmarkedTooltip;
    @NonNull
    public final ImageView btBack;
    @NonNull
    public final View cvCover;
    @NonNull
    public final View divider;
    @NonNull
    public final View etReply;
    @NonNull
    public final View ivBookmark;
    @NonNull
    public final View ivCover;
    @NonNull
    public final View popupPostingDisabled;
    @NonNull
    public final View replyForm;
    @NonNull
    public final View rvComments;
    @NonNull
    public final View scrollView;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvBookAuthor;
    @NonNull
    public final TextView tvBookGenre;
    @NonNull
    public final TextView tvBookName;

    /**
     * Layout 0. The root is a ConstraintLayout, and it is what getRoot returns for this classId.
     */
    public FrCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bookmarkedTooltip,
            @NonNull ImageView btBack, @NonNull CardView cvCover, @NonNull View divider,
            @NonNull EditText etReply, @NonNull ImageView ivBookmark, @NonNull ImageView ivCover,
            @NonNull FrameLayout popupPostingDisabled, @NonNull FrameLayout replyForm,
            @NonNull RecyclerView rvComments, @NonNull NestedScrollView scrollView,
            @NonNull FrameLayout toolbar, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookGenre,
            @NonNull TextView tvBookName) {
        this.classId = 0;
        this.rootView = rootView;
        this.bookmarkedTooltip = bookmarkedTooltip;
        this.btBack = btBack;
        this.cvCover = cvCover;
        this.divider = divider;
        this.etReply = etReply;
        this.ivBookmark = ivBookmark;
        this.ivCover = ivCover;
        this.popupPostingDisabled = popupPostingDisabled;
        this.replyForm = replyForm;
        this.rvComments = rvComments;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookGenre = tvBookGenre;
        this.tvBookName = tvBookName;
    }

    /**
     * Only layout 0 returns rootView. Layout 1 returns bookmarkedTooltip, even though it also sets
     * rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        switch (classId) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return bookmarkedTooltip;
        }
    }

    /**
     * Layout 1. Parameter order is what keeps this overload apart from the others. Several names
     * hold other kinds of widget here: ivBookmark is a ProgressBar, and rvComments and scrollView
     * are TextViews.
     */
    public FrCommentsBinding(@NonNull FrameLayout bookmarkedTooltip, @NonNull MaterialButton popupPostingDisabled,
            @NonNull View divider, @NonNull View replyForm, @NonNull ImageView btBack, @NonNull View toolbar,
            @NonNull ProgressBar ivBookmark, @NonNull ProductCardView2 ivCover,
            @NonNull ProductCardView2 cvCover, @NonNull ProductCardView2 etReply,
            @NonNull TextView tvBookAuthor, @NonNull TextView tvBookGenre, @NonNull TextView tvBookName,
            @NonNull TextView rvComments, @NonNull TextView scrollView, @NonNull ConstraintLayout rootView) {
        this.classId = 1;
        this.bookmarkedTooltip = bookmarkedTooltip;
        this.popupPostingDisabled = popupPostingDisabled;
        this.divider = divider;
        this.replyForm = replyForm;
        this.btBack = btBack;
        this.toolbar = toolbar;
        this.ivBookmark = ivBookmark;
        this.ivCover = ivCover;
        this.cvCover = cvCover;
        this.etReply = etReply;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookGenre = tvBookGenre;
        this.tvBookName = tvBookName;
        this.rvComments = rvComments;
        this.scrollView = scrollView;
        this.rootView = rootView;
    }
}
