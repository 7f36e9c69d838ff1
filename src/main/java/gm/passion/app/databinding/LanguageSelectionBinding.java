package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for language_selection.xml: the views its screen looks up.
 */
public final class LanguageSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvLanguages;

    private LanguageSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvLanguages) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvLanguages = rvLanguages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageSelectionBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }
            return new LanguageSelectionBinding((LinearLayout) rootView, ivClose, rvLanguages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
