/*
 * Wraps the item_comment_in_product layout: a root LinearLayout holding the commenter's photo,
 * name, date and text, plus an llLike LinearLayout with a like ImageView and a likes TextView. The
 * single-argument inflate delegates to the three-argument one, which inflates the tree and passes
 * it to bind. bind looks up the seven children by id in order, keeping each as a plain View. Only
 * after all seven are found does it cast them to their widget types for the private constructor. A
 * missing child ends the lookup with a NullPointerException naming that child's resource.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for item_comment_in_product.xml: a comment row: the commenter's photo, name and date, the text, and the like button with its count */
public final class ItemCommentInProductBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivPhoto;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llLike;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivLike;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLikes;

    private ItemCommentInProductBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView ivPhoto, @androidx.annotation.NonNull android.widget.TextView tvName, @androidx.annotation.NonNull android.widget.TextView tvDate, @androidx.annotation.NonNull android.widget.TextView tvText, @androidx.annotation.NonNull android.widget.LinearLayout llLike, @androidx.annotation.NonNull android.widget.ImageView ivLike, @androidx.annotation.NonNull android.widget.TextView tvLikes) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvDate = tvDate;
        this.tvText = tvText;
        this.llLike = llLike;
        this.ivLike = ivLike;
        this.tvLikes = tvLikes;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemCommentInProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent and false, the root is inflated on its own, with no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCommentInProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Giving parent but false lets the root take its layout params from parent, while the
        // returned view stays the layout root that bind casts to LinearLayout. When attachToParent
        // is true, the root is then added by hand, which needs a non-null parent.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.item_comment_in_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static ItemCommentInProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The starting 0 is never used: every path to the break first assigns a real id, so
        // getResourceName always receives the id whose lookup failed.
        int id = 0;
        missingId: {
            id = gm.passion.app.R.id.ivPhoto;
            // Lookups return plain Views here, so a wrong widget type is not caught until the
            // casts at construction.
            android.view.View ivPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvName;
            android.view.View tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvDate;
            android.view.View tvDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvText;
            android.view.View tvText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            // llLike and ivLike are each looked up from the root. findChildViewById searches all
            // descendants, so nesting ivLike under llLike does not change the lookup.
            id = gm.passion.app.R.id.llLike;
            android.view.View llLike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.ivLike;
            android.view.View ivLike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvLikes;
            android.view.View tvLikes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLikes == null) {
                break missingId;
            }
            // Each cast must match the layout's widget type; a mismatch throws ClassCastException
            // here, but only after all seven lookups have succeeded. Arguments follow the
            // constructor's order, so swapping two casts of the same type would bind the wrong
            // view without any error.
            return new ItemCommentInProductBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) ivPhoto, (android.widget.TextView) tvName, (android.widget.TextView) tvDate, (android.widget.TextView) tvText, (android.widget.LinearLayout) llLike, (android.widget.ImageView) ivLike, (android.widget.TextView) tvLikes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
