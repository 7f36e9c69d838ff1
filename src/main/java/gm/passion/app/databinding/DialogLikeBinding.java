/*
 * Inflates dialog_like or wraps an inflated view and finds the rate-dialog views in it, holding
 * them as final fields beside the root. The constructor is private; each instance comes from bind,
 * reached directly or through the inflate overloads. bind finds six views in a set order, typed as
 * plain View, and casts them only once all are found.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for dialog_like.xml: the rate-story dialog's question, its note and the like and dislike buttons with their icons */
public final class DialogLikeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRateAddition;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btRateLike;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivLike;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btRateDislike;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivDislike;

    /**
     * Stores the views as passed; bind is the only caller and has already checked each is
     * non-null.
     */
    private DialogLikeBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvRate, @androidx.annotation.NonNull android.widget.TextView tvRateAddition, @androidx.annotation.NonNull android.widget.LinearLayout btRateLike, @androidx.annotation.NonNull android.widget.ImageView ivLike, @androidx.annotation.NonNull android.widget.LinearLayout btRateDislike, @androidx.annotation.NonNull android.widget.ImageView ivDislike) {
        this.rootView = rootView;
        this.tvRate = tvRate;
        this.tvRateAddition = tvRateAddition;
        this.btRateLike = btRateLike;
        this.ivLike = ivLike;
        this.btRateDislike = btRateDislike;
        this.ivDislike = ivDislike;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogLikeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout attributes have no parent to
        // build params from.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogLikeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so its layout params apply, and attaches only on request;
        // attachToParent true with a null parent throws at addView.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.dialog_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static DialogLikeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The 0 never reaches getResourceName: each break comes right after id is set to the view
        // being sought.
        int id = 0;
        missingId: {
            id = gm.passion.app.R.id.tvRate;
            // Held as View until the cast below; findChildViewById looks only among the root's
            // descendants.
            android.view.View tvRate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvRateAddition;
            android.view.View tvRateAddition = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRateAddition == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.btRateLike;
            android.view.View btRateLike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btRateLike == null) {
                break missingId;
            }
            // If, say, ivLike and ivDislike are both missing, the break happens here with id set
            // to R.id.ivLike, so only that view is named.
            id = gm.passion.app.R.id.ivLike;
            android.view.View ivLike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.btRateDislike;
            android.view.View btRateDislike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btRateDislike == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.ivDislike;
            android.view.View ivDislike = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDislike == null) {
                break missingId;
            }
            // A found view of the wrong type throws ClassCastException here rather than the
            // missing-view exception, as does a root that is not a LinearLayout.
            return new DialogLikeBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) tvRate, (android.widget.TextView) tvRateAddition, (android.widget.LinearLayout) btRateLike, (android.widget.ImageView) ivLike, (android.widget.LinearLayout) btRateDislike, (android.widget.ImageView) ivDislike);
        }
        // The name has the form package:type/entry, such as gm.passion.app:id/tvRate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
