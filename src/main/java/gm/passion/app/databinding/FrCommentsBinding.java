/*
 * Keeps typed references to the child views of an inflated screen, so callers can reach them
 * without repeating id lookups. inflate builds the comments layout and bindMiniShop builds the
 * mini coin shop layout. Each looks up its required ids in a fixed order and throws a
 * NullPointerException naming the first id not found, so a half-filled binding is never returned.
 * Each constructor records classId, which getRoot reads to choose the view it returns. All view
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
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


/**
 * Holds the views of one of two layouts, told apart by classId (0 or 1), which each constructor
 * sets (the first chapter page's layout is FrV2FirstChapterBinding). A field keeps a specific type
 * only where both layouts supply that type (bookmarkedTooltip, btBack and the three book
 * TextViews). The rest are View, so callers must check classId before casting one.
 */
public final class FrCommentsBinding implements ViewBinding {
    // Selects which of the merged layouts this instance holds.
    public final int classId;

    /**
     * For classId 0 this is the inflated ConstraintLayout. For classId 1 it is the view found
     * under miniShopSubscriptionBanner rather than the inflated root, and getRoot does not return
     * it.
     */
    @NonNull
    public final View rootView;

    /**
     * For classId 1 this slot holds the inflated FrameLayout root of the mini shop layout, which
     * is why getRoot returns it there.
     */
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
     * Builds layout 0. The parameters keep their precise widget types while most fields store
     * View, so a caller that knows classId is 0 may cast, for example, rvComments back to
     * RecyclerView or etReply to EditText.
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

    /** Layout 0, the comments screen (fr_comments.xml). */
    @NonNull
    public static FrCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then adding by hand keeps the returned root as
        // the inflated view itself. When attachToParent is true, parent must not be null or
        // addView throws.
        View rootView = inflater.inflate(gm.passion.app.R.layout.fr_comments, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this block, which skips the return and reaches the throw
        // below; lookups after the first missing view are never made.
        missingId: {
            id = gm.passion.app.R.id.bookmarkedTooltip;
            FrameLayout bookmarkedTooltip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bookmarkedTooltip == null) break missingId;
            id = gm.passion.app.R.id.btBack;
            ImageView btBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) break missingId;
            id = gm.passion.app.R.id.cvCover;
            CardView cvCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvCover == null) break missingId;
            id = gm.passion.app.R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = gm.passion.app.R.id.etReply;
            EditText etReply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etReply == null) break missingId;
            id = gm.passion.app.R.id.ivBookmark;
            ImageView ivBookmark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBookmark == null) break missingId;
            id = gm.passion.app.R.id.ivCover;
            ImageView ivCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;
            id = gm.passion.app.R.id.popupPostingDisabled;
            FrameLayout popupPostingDisabled = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popupPostingDisabled == null) break missingId;
            id = gm.passion.app.R.id.replyForm;
            FrameLayout replyForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (replyForm == null) break missingId;
            id = gm.passion.app.R.id.rvComments;
            RecyclerView rvComments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvComments == null) break missingId;
            id = gm.passion.app.R.id.scrollView;
            NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = gm.passion.app.R.id.toolbar;
            FrameLayout toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = gm.passion.app.R.id.tvBookAuthor;
            TextView tvBookAuthor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBookAuthor == null) break missingId;
            id = gm.passion.app.R.id.tvBookGenre;
            TextView tvBookGenre = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBookGenre == null) break missingId;
            id = gm.passion.app.R.id.tvBookName;
            TextView tvBookName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            // The root is cast to ConstraintLayout, so the fr_comments layout must have that root
            // type or this throws ClassCastException.
            return new FrCommentsBinding((ConstraintLayout) rootView, bookmarkedTooltip, btBack, cvCover, divider, etReply, ivBookmark, ivCover, popupPostingDisabled, replyForm, rvComments, scrollView, toolbar, tvBookAuthor, tvBookGenre, tvBookName);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // view, for example with a name ending in id/btBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only layout 0 returns rootView. Layout 1 returns bookmarkedTooltip, even though it also sets
     * rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Since only the two constructors set the final classId, any value other than 0 here is 1,
        // and it falls to the default branch.
        switch (classId) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return bookmarkedTooltip;
        }
    }

    /**
     * Builds layout 1. Its parameter order differs from the layout 0 constructor, and bindMiniShop
     * relies on this exact order when passing its array positions; the ConstraintLayout stored in
     * rootView comes last.
     */
    public FrCommentsBinding(@NonNull FrameLayout bookmarkedTooltip, @NonNull MaterialButton popupPostingDisabled,
            @NonNull View divider, @NonNull View replyForm, @NonNull ImageView btBack, @NonNull View toolbar,
            @NonNull ProgressBar ivBookmark, @NonNull View ivCover,
            @NonNull View cvCover, @NonNull View etReply,
            @NonNull TextView tvBookAuthor, @NonNull TextView tvBookGenre, @NonNull TextView tvBookName,
            @NonNull TextView rvComments, @NonNull TextView scrollView, @NonNull ConstraintLayout rootView) {
        // classId 1 marks the fields as holding mini shop views, so callers must cast them to the
        // types listed here, not to those of layout 0.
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

    /** Inflates fr_mini_shop_2.xml, the mini coin shop's layout (id 1). */
    @NonNull
    public static FrCommentsBinding inflateMiniShop(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; bindMiniShop then
        // casts that root to FrameLayout.
        View root = inflater.inflate(gm.passion.app.R.layout.fr_mini_shop_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindMiniShop(root);
    }

    /**
     * Looks up every required id before constructing, so either all sixteen references are set or
     * an exception is thrown. The id at index i lands in views[i], and the constructor call maps
     * indices to fields by position: views[0] (miniShopMorePacks) goes to popupPostingDisabled,
     * views[5] (miniShopProgress) goes to ivBookmark, and views[14] (miniShopSubscriptionBanner)
     * goes to rootView.
     */
    @NonNull
    public static FrCommentsBinding bindMiniShop(@NonNull View rootView) {
        // The order of these fifteen ids must stay in step with the casts at the constructor call.
        // Inserting or reordering one shifts every later index, which hands views to the wrong
        // fields or makes a cast fail.
        int[] ids = {gm.passion.app.R.id.miniShopMorePacks, gm.passion.app.R.id.miniShopOutside,
                gm.passion.app.R.id.miniShopHeader, gm.passion.app.R.id.miniShopBack,
                gm.passion.app.R.id.miniShopProgressBackground, gm.passion.app.R.id.miniShopProgress,
                gm.passion.app.R.id.miniShopPack1, gm.passion.app.R.id.miniShopPack2, gm.passion.app.R.id.miniShopPack3,
                gm.passion.app.R.id.miniShopSubtitle, gm.passion.app.R.id.miniShopReminder,
                gm.passion.app.R.id.miniShopTitle, gm.passion.app.R.id.miniShopBannerText,
                gm.passion.app.R.id.miniShopClose, gm.passion.app.R.id.miniShopSubscriptionBanner};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast checks the found view's class, so a layout change that swaps, say,
        // miniShopBack for a view that is not an ImageView throws ClassCastException here rather
        // than later.
        return new FrCommentsBinding((FrameLayout) rootView, (MaterialButton) views[0], views[1], views[2],
                (ImageView) views[3], views[4], (ProgressBar) views[5], views[6], views[7], views[8],
                (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12],
                (TextView) views[13], (ConstraintLayout) views[14]);
    }
}
