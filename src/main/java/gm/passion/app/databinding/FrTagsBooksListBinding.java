/*
 * Binds the fr_tags_books_list layout to its ConstraintLayout root, a back ImageView, a
 * FrameLayout, a RecyclerView and a header TextView. inflate builds the tree and calls bind. bind
 * looks up the four children in turn and either builds the binding or throws a
 * NullPointerException naming the first id that was not found.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrTagsBooksListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btBack;
    public final FrameLayout frameLayout;
    public final RecyclerView rvList;
    public final TextView tvHeader;

    /**
     * bind uses this constructor, which takes frameLayout before rvList.
     */
    public FrTagsBooksListBinding(ConstraintLayout rootView, ImageView btBack, FrameLayout frameLayout,
            RecyclerView rvList, TextView tvHeader) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.frameLayout = frameLayout;
        this.rvList = rvList;
        this.tvHeader = tvHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Takes the same views as the first constructor with rvList and frameLayout swapped in the
     * parameter list, and fills the same fields.
     */
    public FrTagsBooksListBinding(ConstraintLayout rootView, ImageView btBack, RecyclerView rvList,
            FrameLayout frameLayout, TextView tvHeader) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.rvList = rvList;
        this.frameLayout = frameLayout;
        this.tvHeader = tvHeader;
    }

    @androidx.annotation.NonNull
    public static FrTagsBooksListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(gm.passion.app.R.layout.fr_tags_books_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static FrTagsBooksListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block, past the return, to the throw. id
        // still holds the id that failed, so the exception names that view.
        missingId: {
            id = gm.passion.app.R.id.btBack;
            ImageView btBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) break missingId;
            id = gm.passion.app.R.id.frameLayout;
            FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) break missingId;
            id = gm.passion.app.R.id.rvList;
            RecyclerView rvList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) break missingId;
            id = gm.passion.app.R.id.tvHeader;
            TextView tvHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) break missingId;
            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FrTagsBooksListBinding((ConstraintLayout) rootView, btBack, frameLayout, rvList, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
