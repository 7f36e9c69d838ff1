/*
 * Holds the views of one onboarding first-chapter page so a caller can reach them by field name
 * without looking each one up. The public constructor takes the already-inflated views, and no
 * inflate or bind method exists here, so whoever inflates the layout must find each view and pass
 * it in. The constructor accepts specific widget types, but most fields are declared as plain
 * View, so callers must cast them before using widget-specific methods.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.ui.v2.views.HorizontalCarousel;

/**
 * The first chapter page of onboarding (fr_v2_first_chapter), under the field names of the
 * merged binding it was packed into (FrCommentsBinding's layout 2).
 */
public final class FrV2FirstChapterBinding implements ViewBinding {
    /**
     * Returned by getRoot, so this FrameLayout is the view a host attaches or shows for the page.
     */
    @NonNull
    public final FrameLayout bookmarkedTooltip;
    /**
     * Filled from a MaterialButton argument. Being typed View, button methods need a cast.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View popupPostingDisabled;
    @NonNull
    public final ImageView btBack;
    @NonNull
    public final View ivBookmark;
    @NonNull
    public final View replyForm;
    @NonNull
    public final View toolbar;
    @NonNull
    public final View ivCover;
    @NonNull
    public final TextView tvBookAuthor;
    @NonNull
    public final TextView tvBookGenre;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final View cvCover;
    @NonNull
    public final View divider;
    @NonNull
    public final View etReply;
    @NonNull
    public final View rvComments;
    @NonNull
    public final View scrollView;

    /**
     * Each argument is stored unchanged in the field of the same name. The argument types limit
     * what can be passed, even where the field type is wider.
     */
    public FrV2FirstChapterBinding(@NonNull FrameLayout bookmarkedTooltip, @NonNull MaterialButton rootView,
            @NonNull HorizontalCarousel popupPostingDisabled, @NonNull ImageView btBack,
            @NonNull ImageView ivBookmark, @NonNull HorizontalCarousel replyForm, @NonNull ScrollView toolbar,
            @NonNull LinearLayoutCompat ivCover, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookGenre,
            @NonNull TextView tvBookName, @NonNull TextView cvCover, @NonNull TextView divider,
            @NonNull LinearLayout etReply, @NonNull LinearLayoutCompat rvComments,
            @NonNull LinearLayout scrollView) {
        this.bookmarkedTooltip = bookmarkedTooltip;
        this.rootView = rootView;
        this.popupPostingDisabled = popupPostingDisabled;
        this.btBack = btBack;
        this.ivBookmark = ivBookmark;
        this.replyForm = replyForm;
        this.toolbar = toolbar;
        this.ivCover = ivCover;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookGenre = tvBookGenre;
        this.tvBookName = tvBookName;
        this.cvCover = cvCover;
        this.divider = divider;
        this.etReply = etReply;
        this.rvComments = rvComments;
        this.scrollView = scrollView;
    }

    /**
     * Returns bookmarkedTooltip, not the field named rootView, so whatever FrameLayout is passed
     * first is the root a ViewBinding user gets.
     */
    @Override
    @NonNull
    public View getRoot() {
        return bookmarkedTooltip;
    }
}
