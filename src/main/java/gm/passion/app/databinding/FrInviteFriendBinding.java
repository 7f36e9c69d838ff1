/*
 * Packs four unrelated view trees into one class. Each constructor stores its own view types in
 * shared Object fields and records in classId which set it holds. Three static methods inflate and
 * bind a layout, producing classId 4, 0 and 2 in turn, and getRoot uses classId to decide how to
 * cast rootView back. The required-view lookups throw a NullPointerException naming the first
 * missing id. inflateSubShopBenefits is the exception: it passes findViewById results straight to
 * the constructor.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import gm.passion.app.R;

/**
 * One class holding four layouts, chosen by classId (0, 2, 3 and 4). Only the members that match
 * the current classId are meaningful.
 */
public final class FrInviteFriendBinding implements ViewBinding {
    // Selects which merged layout this instance holds.
    public int classId;
    /**
     * Fields are Object because the same slot holds a different view type in each layout. Cast a
     * field only to the type its classId implies.
     */
    public Object rootView;

    /**
     * For classId 4 this holds the view found under tvTagBookAuthor, and for classId 0 and 2 it
     * holds a MaterialButton. Field names do not match their contents across layouts.
     */
    public Object btAction;
    public Object imageView14;
    public Object ivClose;
    public Object textView20;
    public Object tvTitle;
    public Object v1;
    public Object v2;
    public Object v3;
    /**
     * Holds a NestedScrollView for classId 0, a TextView for classId 2 and a LinearLayout for
     * classId 3 and 4.
     */
    public Object scroll;
    /**
     * For classId 2 and 4 this holds a ConstraintLayout; for classId 4 it is the same object as
     * rootView.
     */
    public Object spacer;

    /**
     * Inflates item_tag_book and builds a classId 4 binding whose fields take the tag-book views
     * by position. ivBook goes to imageView14, tvTagBookAuthor to btAction, tvTagBookSummary to
     * ivClose, tvTagBookName to v1 and tagBookPremiumBadge to scroll. Unlike the other inflate, it
     * never adds the view to parent.
     */
    public static FrInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final View rootView = inflater.inflate(R.layout.item_tag_book, parent, false);
        int id;
        // Each else branch breaks out of this block to the throw while id still holds the id that
        // just failed, so nothing after the first missing view is searched.
        missingId: {
            id = R.id.ivBook;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 != null) {
                id = R.id.tvTagBookLikes;
                TextView textView20 = ViewBindings.findChildViewById(rootView, id);
                if (textView20 != null) {
                    id = R.id.tvTagBookLabel;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.tvTagBookAuthor;
                        TextView btAction = ViewBindings.findChildViewById(rootView, id);
                        if (btAction != null) {
                            id = R.id.tvTagBookSummary;
                            TextView ivClose = ViewBindings.findChildViewById(rootView, id);
                            if (ivClose != null) {
                                id = R.id.tvTagBookName;
                                TextView v1 = ViewBindings.findChildViewById(rootView, id);
                                if (v1 != null) {
                                    id = R.id.tvTagBookViews;
                                    TextView v2 = ViewBindings.findChildViewById(rootView, id);
                                    if (v2 != null) {
                                        id = R.id.tvTagBookPremium;
                                        TextView v3 = ViewBindings.findChildViewById(rootView, id);
                                        if (v3 != null) {
                                            id = R.id.tagBookPremiumBadge;
                                            LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
                                            if (scroll != null) {
                                                // The root ConstraintLayout is passed twice, as
                                                // rootView and as spacer, and the classId 4
                                                // constructor accepts it in both places.
                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                return new FrInviteFriendBinding(root, imageView14, textView20, tvTitle, btAction, ivClose, v1, v2, v3, scroll, root);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Layout 0, the invite-a-friend screen (fr_invite_friend.xml). */
    public static FrInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so rootView is the layout root; parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(gm.passion.app.R.layout.fr_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = gm.passion.app.R.id.btAction;
            MaterialButton btAction = ViewBindings.findChildViewById(rootView, id);
            if (btAction == null) break missingId;
            id = gm.passion.app.R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) break missingId;
            id = gm.passion.app.R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = gm.passion.app.R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) break missingId;
            id = gm.passion.app.R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) break missingId;
            id = gm.passion.app.R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) break missingId;
            id = gm.passion.app.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = gm.passion.app.R.id.v1;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break missingId;
            id = gm.passion.app.R.id.v2;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break missingId;
            id = gm.passion.app.R.id.v3;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break missingId;
            // Passing a FrameLayout root with a MaterialButton second selects the classId 0
            // constructor rather than the classId 3 one, which needs a LinearLayout in that
            // position.
            return new FrInviteFriendBinding((FrameLayout) rootView, btAction, imageView14, ivClose, scroll, spacer, textView20, tvTitle, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Layout 2, the subscription benefits dialog (fr_sub_shop_benefits.xml). */
    public static FrInviteFriendBinding inflateSubShopBenefits(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(gm.passion.app.R.layout.fr_sub_shop_benefits, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each findViewById result is converted to the type of its constructor parameter through
        // the generic return type. A view of the wrong class therefore throws ClassCastException
        // at this call, not later.
        return new FrInviteFriendBinding((ConstraintLayout) rootView, (MaterialButton) rootView.findViewById(gm.passion.app.R.id.btAction),
                rootView.findViewById(gm.passion.app.R.id.imageView14), rootView.findViewById(gm.passion.app.R.id.ivClose),
                rootView.findViewById(gm.passion.app.R.id.textView20), rootView.findViewById(gm.passion.app.R.id.tvTitle),
                rootView.findViewById(gm.passion.app.R.id.v2), rootView.findViewById(gm.passion.app.R.id.v3),
                rootView.findViewById(gm.passion.app.R.id.scroll), rootView.findViewById(gm.passion.app.R.id.v1),
                rootView.findViewById(gm.passion.app.R.id.spacer));
    }

    /**
     * Casts without checking classId, so it succeeds only when rootView is a ConstraintLayout, as
     * it is for classId 2 and 4.
     */
    public final ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) rootView;
    }

    @Override
    public final View getRoot() {
        // classId 0 and 3 store a FrameLayout root, and every other value a ConstraintLayout root.
        // Because classId is public and mutable, changing it without replacing rootView makes
        // these casts throw ClassCastException.
        switch (classId) {
            case 0:
            case 3:
                return (FrameLayout) this.rootView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Stores the views of fr_invite_friend and sets every field, so casting a field to its
     * parameter type here is valid while classId stays 0.
     */
    public FrInviteFriendBinding(FrameLayout rootView, MaterialButton btAction, ImageView imageView14,
            ImageView ivClose, NestedScrollView scroll, View spacer, TextView textView20, TextView tvTitle,
            ImageView v1, ImageView v2, ImageView v3) {
        classId = 0;
        this.rootView = rootView;
        this.btAction = btAction;
        this.imageView14 = imageView14;
        this.ivClose = ivClose;
        this.scroll = scroll;
        this.spacer = spacer;
        this.textView20 = textView20;
        this.tvTitle = tvTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    /**
     * classId 2 constructor. Its last two parameters receive the views found under v1 and spacer
     * in inflateSubShopBenefits, after the TextViews under v2, v3 and scroll.
     */
    public FrInviteFriendBinding(ConstraintLayout rootView, MaterialButton btAction, ImageView imageView14,
            ImageView ivClose, TextView textView20, TextView tvTitle, TextView v2, TextView v3, TextView scroll,
            ImageView v1, ConstraintLayout spacer) {
        classId = 2;
        this.rootView = rootView;
        this.btAction = btAction;
        this.imageView14 = imageView14;
        this.ivClose = ivClose;
        this.textView20 = textView20;
        this.tvTitle = tvTitle;
        this.v2 = v2;
        this.v3 = v3;
        this.scroll = scroll;
        this.v1 = v1;
        this.spacer = spacer;
    }

    /**
     * classId 3 constructor, taking a ProgressBar for ivClose and LinearLayouts for btAction, v1,
     * v2, v3, scroll and spacer.
     */
    public FrInviteFriendBinding(FrameLayout rootView, LinearLayout btAction, ImageView imageView14,
            ProgressBar ivClose, TextView textView20, TextView tvTitle, LinearLayout v1, LinearLayout v2,
            LinearLayout v3, LinearLayout scroll, LinearLayout spacer) {
        classId = 3;
        this.rootView = rootView;
        this.btAction = btAction;
        this.imageView14 = imageView14;
        this.ivClose = ivClose;
        this.textView20 = textView20;
        this.tvTitle = tvTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.scroll = scroll;
        this.spacer = spacer;
    }

    /**
     * classId 4 constructor. Its parameter order, starting with imageView14, follows the
     * item_tag_book lookup order rather than the field order.
     */
    public FrInviteFriendBinding(ConstraintLayout rootView, ImageView imageView14, TextView textView20,
            TextView tvTitle, TextView btAction, TextView ivClose, TextView v1, TextView v2, TextView v3,
            LinearLayout scroll, ConstraintLayout spacer) {
        classId = 4;
        this.rootView = rootView;
        this.imageView14 = imageView14;
        this.textView20 = textView20;
        this.tvTitle = tvTitle;
        this.btAction = btAction;
        this.ivClose = ivClose;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.scroll = scroll;
        this.spacer = spacer;
    }

}
