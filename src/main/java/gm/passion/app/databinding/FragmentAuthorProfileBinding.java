/*
 * Binds the author profile layout to typed fields so a screen can use them without findViewById
 * calls. Both inflate methods go through bind, which checks every required child in a fixed order
 * and throws if one is absent. The instance returned is therefore complete, with every field
 * filled.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for fragment_author_profile.xml: the author profile: back button, photo, name, description and the author's books */
public final class FragmentAuthorProfileBinding implements ViewBinding {
    /**
     * The layout's top view, which bind casts from the view it is given.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView authorPhoto;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView booksList;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private FragmentAuthorProfileBinding(@androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView, @androidx.annotation.NonNull android.widget.ImageView backButton, @androidx.annotation.NonNull android.widget.ImageView authorPhoto, @androidx.annotation.NonNull android.widget.TextView nameText, @androidx.annotation.NonNull android.widget.TextView descriptionText, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView booksList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.authorPhoto = authorPhoto;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.booksList = booksList;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. Layout parameters from the XML root
     * are not applied against any parent.
     */
    @androidx.annotation.NonNull
    public static FragmentAuthorProfileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @androidx.annotation.NonNull
    public static FragmentAuthorProfileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand. This way root is always the
        // layout's own top view, which bind needs to cast to NestedScrollView.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.fragment_author_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static FragmentAuthorProfileBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id checked last, so after the labelled block exits it names the view that was
        // not found.
        int id = 0;
        // Each lookup breaks out on the first null, skipping the rest. If nameText is absent,
        // backButton and authorPhoto are found, id is left at R.id.nameText, and only that name
        // reaches the message.
        missingId: {
            id = gm.passion.app.R.id.backButton;
            android.view.View backButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.authorPhoto;
            android.view.View authorPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (authorPhoto == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.nameText;
            android.view.View nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.descriptionText;
            android.view.View descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.booksList;
            android.view.View booksList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (booksList == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. A view of another class under one of
            // these ids fails here with ClassCastException instead of the NullPointerException
            // below.
            return new FragmentAuthorProfileBinding((androidx.core.widget.NestedScrollView) rootView, (android.widget.ImageView) backButton, (android.widget.ImageView) authorPhoto, (android.widget.TextView) nameText, (android.widget.TextView) descriptionText, (androidx.recyclerview.widget.RecyclerView) booksList);
        }
        // Turns the numeric id into its full resource name, of the form package:type/entry, so the
        // message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
