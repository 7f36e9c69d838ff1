/*
 * Binds the tag books list layout to typed fields: a back image, a title text, a chip container
 * and a RecyclerView, under a LinearLayout root. Both inflate methods build the view tree and pass
 * it to bind. bind checks the four children in order and throws naming the first missing one.
 * Since the constructor is private, every instance has all its fields set.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for fragment_tag_books_list2.xml: the tags screen: back button, the chosen tag's name, the chips of all tags and the chosen tag's books */
public final class FragmentTagBooksList2Binding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    /**
     * Typed as a plain LinearLayout, so chips placed here are ordinary child views of it.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout chipGroup;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind once all four views are found.
     */
    private FragmentTagBooksList2Binding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView backButton, @androidx.annotation.NonNull android.widget.TextView titleView, @androidx.annotation.NonNull android.widget.LinearLayout chipGroup, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.chipGroup = chipGroup;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching.
     */
    @androidx.annotation.NonNull
    public static FragmentTagBooksList2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @androidx.annotation.NonNull
    public static FragmentTagBooksList2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Adds the view by hand after inflating unattached. That way root is always the layout's
        // own top view and not the parent, which bind casts to LinearLayout.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.fragment_tag_books_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static FragmentTagBooksList2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The starting 0 is replaced before any break can happen, so after the block this always
        // holds a real id from the layout.
        int id = 0;
        // Each null result leaves at once. If chipGroup is missing, backButton and titleView are
        // found, id stays at R.id.chipGroup, and recyclerView is not looked up.
        missingId: {
            id = gm.passion.app.R.id.backButton;
            android.view.View backButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.titleView;
            android.view.View titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.chipGroup;
            android.view.View chipGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.recyclerView;
            android.view.View recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed. A view of another class under one of
            // these ids throws ClassCastException here rather than the NullPointerException below.
            return new FragmentTagBooksList2Binding((android.widget.LinearLayout) rootView, (android.widget.ImageView) backButton, (android.widget.TextView) titleView, (android.widget.LinearLayout) chipGroup, (androidx.recyclerview.widget.RecyclerView) recyclerView);
        }
        // Converts the id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
