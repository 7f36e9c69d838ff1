/*
 * Holds typed references to the rv_item_language row: a root LinearLayout, the tvLanguage TextView
 * and the ivChecked ImageView. inflate, with or without a parent, builds the tree and passes it to
 * bind, the only path to the private constructor. bind looks up tvLanguage and then ivChecked as
 * plain Views, and casts them only after both are found.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for rv_item_language.xml: a language row of the older language dialog: its name and the mark of the chosen one */
public final class RvItemLanguageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLanguage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivChecked;

    private RvItemLanguageBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvLanguage, @androidx.annotation.NonNull android.widget.ImageView ivChecked) {
        this.rootView = rootView;
        this.tvLanguage = tvLanguage;
        this.ivChecked = ivChecked;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RvItemLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Null parent and no attach: the row gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RvItemLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view the row's own root,
        // so the LinearLayout cast in bind holds. The later addView needs a non-null parent.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.rv_item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static RvItemLanguageBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // 0 is only a placeholder, since id is set before each lookup. A missing ivChecked leaves
        // id at R.id.ivChecked for the message, and a missing tvLanguage stops the search before
        // ivChecked.
        int id = 0;
        missingId: {
            id = gm.passion.app.R.id.tvLanguage;
            android.view.View tvLanguage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.ivChecked;
            android.view.View ivChecked = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }
            // The root must be a LinearLayout, tvLanguage a TextView and ivChecked an ImageView;
            // otherwise these casts throw ClassCastException after both lookups have succeeded.
            return new RvItemLanguageBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) tvLanguage, (android.widget.ImageView) ivChecked);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
